/*
 * Tests the home screen: the signed-in name, patient registration and its checks, the two patient
 * grids with the nurse filter, and syncing between the radio group and the pager. It also covers
 * opening a patient's assessment list, with each card's background checked.
 */
package com.sellatix.tianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.sellatix.tianjin.activity.HomeActivity;
import com.sellatix.tianjin.activity.PatientActivity;
import com.sellatix.tianjin.db.DBcreate_Util;
import com.sellatix.tianjin.util.Patient_DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

	private static int count(HomeActivity home, int gridId) {
		// Counts adapter rows, so it reflects what the grid holds, not what is visible.
		return ((GridView) home.findViewById(gridId)).getAdapter().getCount();
	}

	@Test
	public void signInShowsNurseAndReturnGoesBack() {
		HomeActivity home = signIn("王护士");
		assertEquals("王护士", text(home, R.id.home_name));
		click(home, R.id.home_return);
		// Return closes home, which leaves the sign-in screen underneath.
		assertTrue(home.isFinishing());
	}

	@Test
	public void registeredPatientShowsInBothLists() {
		HomeActivity home = signIn("王护士");
		register(home, "张三", "12", "ZY001");
		// A successful registration closes the popup and clears its fields for the next patient.
		assertFalse(latestPopup().isShowing());
		assertEquals("", ((android.widget.EditText) latestPopup().getContentView().findViewById(R.id.add_bed)).getText().toString());
		// The new patient records the signed-in nurse and starts with nurse 1, so it appears in
		// both grids.
		assertEquals("王护士", query("select doctor from patient where hospital=?", "ZY001"));
		assertEquals("1", query("select nurse from patient where hospital=?", "ZY001"));
		assertEquals(1, count(home, R.id.fm1_gv));
		assertEquals(1, count(home, R.id.fm2_gv));
	}

	@Test
	public void registrationRefusesMissingFieldsAndRepeatedHospital() {
		HomeActivity home = signIn("王护士");
		// An empty bed is enough to refuse registration.
		register(home, "张三", "", "ZY001");
		assertEquals("请完善注册信息", ShadowToast.getTextOfLatestToast());
		register(home, "张三", "12", "ZY001");
		// The second patient reuses the first one's hospital number and is refused, leaving one
		// row.
		register(home, "李四", "13", "ZY001");
		assertEquals("住院号不能重复", ShadowToast.getTextOfLatestToast());
		assertEquals("1", query("select count(*) from patient"));
	}

	@Test
	public void nurseListKeepsOnlyFlaggedPatientsAndReloadsOnReturn() {
		HomeActivity home = signIn("王护士");
		register(home, "张三", "12", "ZY001");
		// Inserted directly with nurse 0, so only the whole list should show it.
		DBcreate_Util.getDB().execSQL("insert into patient(name,bed,hospital,nurse,doctor) values(?,?,?,?,?)",
				new Object[] { "李四", "13", "ZY002", 0, "王护士" });
		// Cycling through restart makes the home screen reload both grids.
		homeController.pause().stop().restart().resume();
		idle();
		assertEquals(2, count(home, R.id.fm1_gv));
		assertEquals(1, count(home, R.id.fm2_gv));
		RadioGroup rg = (RadioGroup) home.findViewById(R.id.home_rg);
		ViewPager vp = (ViewPager) home.findViewById(R.id.home_vp);
		// The pager follows the radio group, and the radio group follows the pager.
		rg.check(R.id.home_nurse);
		assertEquals(1, vp.getCurrentItem());
		vp.setCurrentItem(0);
		assertEquals(R.id.home_whole, rg.getCheckedRadioButtonId());
	}

	@Test
	public void tappingPatientOpensItsAssessments() {
		HomeActivity home = signIn("王护士");
		register(home, "张三", "12", "ZY001");
		String id = query("select _id from patient");
		for (String fraction : new String[] { "5", "2", "6" }) {
			// Three assessments with scores 5, 2 and 6 are inserted for the new patient.
			DBcreate_Util.getDB().execSQL("insert into patient_message(uuid,name,grade,fraction,part,degree,quality,duration,assess_time) values(?,?,?,?,?,?,?,?,?)",
					new Object[] { Integer.parseInt(id), "张三", fraction, fraction, "3", "中度疼痛", "钝痛-胀痛", "持续性疼痛", "2026/12/12 10:00" });
		}
		// The nurse grid is used here; its intent must carry the patient and the signed-in name.
		clickItem(home, R.id.fm2_gv, 0);
		Intent intent = shadowOf(home).peekNextStartedActivity();
		Patient_DataUtil data = (Patient_DataUtil) intent.getSerializableExtra("data");
		assertEquals(Integer.parseInt(id), data.getUuid());
		assertEquals("王护士", intent.getStringExtra("doctor"));
		PatientActivity patient = next(home, PatientActivity.class);
		assertEquals("张三", text(patient, R.id.patient_name));
		assertEquals("12", text(patient, R.id.patient_bed));
		assertEquals("ZY001", text(patient, R.id.patient_hospital));
		GridView cards = (GridView) patient.findViewById(R.id.patient_gv);
		// Each card's background is compared with the drawable expected at its position.
		int[] colours = { R.drawable.pain_patient_0004, R.drawable.pain_patient_0002, R.drawable.pain_patient_0001 };
		for (int i = 0; i < 3; i++) {
			android.view.View card = cards.getAdapter().getView(i, null, cards);
			assertEquals(colours[i], shadowOf(card.findViewById(R.id.assess_item_layout).getBackground()).getCreatedFromResId());
		}
	}
}
