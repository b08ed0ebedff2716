/*
 * Drives the assessment form end to end and checks what lands in the newest patient_message row
 * and in the patient's nurse column. The tests cover saving a new assessment, reassessing the
 * current card and locking older ones, and the score bands with their side effects. They also
 * cover the form's background thread ending with the screen and how the drug popups compose their
 * text.
 */
package com.sellatix.tianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.sellatix.tianjin.activity.AssessActivity;
import com.sellatix.tianjin.activity.PatientActivity;

import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AssessTest extends AppTest {

	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
		idle();
	}

	private static void select(AssessActivity assess, int id, int position) {
		((Spinner) assess.findViewById(id)).setSelection(position);
		idle();
	}

	private static String row(String column) {
		// Reads the row with the highest _id, i.e. the most recently inserted assessment.
		return query("select " + column + " from patient_message order by _id desc limit 1");
	}

	private static AssessActivity addAssessment(PatientActivity patient) {
		click(patient, R.id.patient_add);
		return next(patient, AssessActivity.class);
	}

	/** 保存只填评分的一次新评估，回到患者页。 */
	private static void saveScore(PatientActivity patient, String score) {
		AssessActivity assess = addAssessment(patient);
		type(assess.getWindow().getDecorView(), R.id.assess_grade, score);
		click(assess, R.id.assess_save);
		restart(patient);
	}

	private static void restart(PatientActivity patient) {
		// onRestart is called directly by reflection so the patient screen reloads its cards
		// without a full lifecycle pass.
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(patient, "onRestart");
		idle();
	}

	private static AssessActivity openCard(PatientActivity patient, int position) {
		clickItem(patient, R.id.patient_gv, position);
		return next(patient, AssessActivity.class);
	}

	@Test
	public void newAssessmentIsSavedWithTheFormValues() {
		PatientActivity patient = openPatient();
		AssessActivity assess = addAssessment(patient);
		View root = assess.getWindow().getDecorView();
		assertEquals(View.GONE, assess.findViewById(R.id.assess_layout1).getVisibility());
		type(root, R.id.assess_part, "3,7");
		type(root, R.id.assess_grade, "5");
		// Score 5 falls in the moderate band, so the degree fills in as soon as the score is
		// typed.
		assertEquals("中度疼痛", text(assess, R.id.assess_degree));
		select(assess, R.id.assess_sp1, 1);
		select(assess, R.id.assess_sp2, 4);
		click(assess, R.id.assess_tv1);
		click(assess, R.id.assess_tv7);
		click(assess, R.id.assess_drug1);
		View drugs = latestPopup().getContentView();
		type(drugs, R.id.drug1_et1, "7.5");
		type(drugs, R.id.drug1_et9, "其他药");
		click(drugs, R.id.drug_pop_save);
		assertEquals("莫比可7.5mg;其他药", text(assess, R.id.assess_drug1));
		click(assess, R.id.assess_time1);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(9, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		select(assess, R.id.assess_road1, 2);
		type(root, R.id.assess_other, "音乐疗法");
		click(assess, R.id.assess_save);
		assertEquals("评估已提交", ShadowToast.getTextOfLatestToast());
		assertEquals("3,7", row("part"));
		assertEquals("5", row("fraction"));
		assertEquals("中度疼痛", row("degree"));
		assertEquals("钝痛-胀痛", row("quality"));
		assertEquals("持续性疼痛", row("duration"));
		assertEquals("安慰患者", row("comfort"));
		assertEquals("热敷", row("hot"));
		assertNull(row("explain"));
		// Stored drug text separates name, dose and unit with "#", unlike the displayed form; the
		// untouched PCA field is saved as an empty string.
		assertEquals("莫比可#7.5#mg;其他药", row("drug1"));
		assertEquals("", row("drug2"));
		// The time is stored as hour:minute without zero padding, so 9:05 becomes "9:5".
		assertEquals("9:5", row("time1"));
		assertEquals("口服药", row("road1"));
		assertEquals("音乐疗法", row("measure_other"));
		assertEquals("王护士", row("assess_doc"));
		assertEquals("请选择", row("effect"));
		// Saving a scored new assessment keeps the patient on the nurse list and leaves the row
		// unmarked for export.
		assertEquals("1", query("select nurse from patient"));
		assertNull(row("flag_derive"));
		restart(patient);
		assertEquals(1, ((GridView) patient.findViewById(R.id.patient_gv)).getAdapter().getCount());
		click(patient, R.id.patient_add);
		// A second new assessment is refused while the saved one still awaits reassessment.
		assertEquals("请您先完成当前的评估", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void currentCardIsReassessedAndOlderCardsAreReadOnly() throws Exception {
		PatientActivity patient = openPatient();
		saveScore(patient, "6");
		AssessActivity assess = openCard(patient, 0);
		assertEquals("6", text(assess, R.id.assess_grade));
		assertEquals("中度疼痛", text(assess, R.id.assess_degree));
		assertEquals(View.VISIBLE, assess.findViewById(R.id.assess_layout2).getVisibility());
		assertTrue(assess.findViewById(R.id.assess_save).isEnabled());
		waitForEdits();
		click(assess, R.id.assess_face);
		View faces = latestPopup().getContentView();
		click(faces, R.id.face_pop2);
		click(faces, R.id.face_return);
		// Picking the second face sets the point to 2, which moves the degree from moderate to
		// mild.
		assertEquals("2", text(assess, R.id.assess_point));
		assertEquals("轻度疼痛", text(assess, R.id.assess_degree));
		select(assess, R.id.assess_result, 2);
		click(assess, R.id.assess_save);
		assertEquals("2", row("fraction"));
		assertEquals("疼痛减轻", row("effect"));
		assertEquals("王护士", row("result_doc"));
		assertEquals("0", query("select nurse from patient"));
		// After the reassessment, two rows carry flag_derive 1 and the patient leaves the nurse
		// list.
		assertEquals("2", query("select count(*) from patient_message where flag_derive=1"));
		restart(patient);
		// Once reassessed, the newest card and the older one both open with saving disabled.
		assertFalse(openCard(patient, 0).findViewById(R.id.assess_save).isEnabled());
		assertFalse(openCard(patient, 1).findViewById(R.id.assess_save).isEnabled());
	}

	@Test
	public void scoreSetsDegreeNurseFlagAndExportMark() {
		PatientActivity patient = openPatient();
		AssessActivity assess = addAssessment(patient);
		View root = assess.getWindow().getDecorView();
		// Each pair is a score and its expected degree: 1 to 3 mild, 4 to 6 moderate, 7 severe,
		// and an empty score clears the degree.
		String[][] bands = { { "1", "轻度疼痛" }, { "3", "轻度疼痛" }, { "4", "中度疼痛" }, { "6", "中度疼痛" },
				{ "7", "重度疼痛" }, { "", "" } };
		for (String[] band : bands) {
			type(root, R.id.assess_grade, band[0]);
			assertEquals(band[0], band[1], text(assess, R.id.assess_degree));
		}
		type(root, R.id.assess_part, "3");
		select(assess, R.id.assess_sp1, 2);
		// A score of 0 means no pain; it also clears the region text and resets the first spinner.
		type(root, R.id.assess_grade, "0");
		assertEquals("无痛", text(assess, R.id.assess_degree));
		assertEquals("", text(assess, R.id.assess_part));
		assertEquals(0, ((Spinner) assess.findViewById(R.id.assess_sp1)).getSelectedItemPosition());
		click(assess, R.id.assess_save);
		// A pain-free save takes the patient off the nurse list and marks the row for export at
		// once.
		assertEquals("0", query("select nurse from patient"));
		assertEquals("1", row("flag_derive"));
		restart(patient);
		saveScore(patient, "");
		// An empty score does the opposite: the patient stays on the nurse list and the row is not
		// marked.
		assertEquals("1", query("select nurse from patient"));
		assertNull(row("flag_derive"));
	}

	@Test
	public void clockThreadEndsWhenTheScreenCloses() throws Exception {
		PatientActivity patient = openPatient();
		click(patient, R.id.patient_add);
		// Threads alive before the form opens are recorded, so only threads it starts are checked.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<AssessActivity> assess = Robolectric.buildActivity(AssessActivity.class,
				shadowOf(patient).getNextStartedActivity()).setup();
		click(assess.get(), R.id.assess_return);
		assess.pause().stop().destroy();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Matching on the class-name prefix covers nested and anonymous classes declared
			// inside AssessActivity.
			if (!before.contains(t) && t.getClass().getName().startsWith(AssessActivity.class.getName())) {
				t.join(3000);
				assertFalse(t.isAlive());
			}
		}
	}

	@Test
	public void drugPopupsJoinNameDoseAndUnit() {
		AssessActivity assess = addAssessment(openPatient());
		click(assess, R.id.assess_drug1);
		View drugs = latestPopup().getContentView();
		// Each of these four fields has its drug name and unit fixed by the popup, so typing 1
		// into each is enough.
		int[] fields = { R.id.drug1_et2, R.id.drug1_et5, R.id.drug1_et8, R.id.drug1_et10 };
		for (int field : fields) {
			type(drugs, field, "1");
		}
		click(drugs, R.id.drug_pop_save);
		assertEquals("西乐葆1g;去痛片1片;丁丙诺啡止痛贴1贴;依托考昔1mg;", text(assess, R.id.assess_drug1));
		click(assess, R.id.assess_drug2);
		View pca = latestPopup().getContentView();
		type(pca, R.id.pca_pop5, "2");
		type(pca, R.id.pca_pop8, "自备");
		click(pca, R.id.drugpac_pop_save);
		assertEquals("丙帕他莫2g;自备", text(assess, R.id.assess_drug2));
		// Clearing the first drug field makes it save as an empty string while the second keeps
		// its text.
		click(assess, R.id.assess_drug1_clear);
		click(assess, R.id.assess_save);
		assertEquals("", row("drug1"));
		assertEquals("丙帕他莫#2#g;自备", row("drug2"));
	}
}
