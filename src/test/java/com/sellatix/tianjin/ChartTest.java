/*
 * Checks the region and score chart. Regions passed in should show as selected, and picks on
 * either page should come back to the assessment form. The select-all shortcut should fill and
 * then clear the shared region map.
 */
package com.sellatix.tianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.sellatix.tianjin.activity.AssessActivity;
import com.sellatix.tianjin.activity.ChartActivity;
import com.sellatix.tianjin.activity.Fm_Part;
import com.sellatix.tianjin.activity.PatientActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChartTest extends AppTest {

	private static ChartActivity chart(String numberStr) {
		Intent intent = new Intent().putExtra("numberStr", numberStr);
		// mMap is static and outlives the activity, so it is emptied before each chart opens.
		Fm_Part.mMap.clear();
		ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
		idle();
		return chart;
	}

	private static int image(Activity activity, int id) {
		// Compares drawables by the resource they were created from, which tells a region's
		// selected image from its unselected one.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void chartReturnsRegionsAndScoreToTheAssessment() {
		PatientActivity patient = openPatient();
		click(patient, R.id.patient_add);
		AssessActivity assess = next(patient, AssessActivity.class);
		((EditText) assess.findViewById(R.id.assess_part)).setText("3,7");
		click(assess, R.id.assess_image);
		// Peeked, not taken, so next can still open the chart from the same intent, and the
		// request is kept for delivering the result.
		Intent request = shadowOf(assess).peekNextStartedActivity();
		ChartActivity chart = next(assess, ChartActivity.class);
		assertEquals(R.drawable.pain_part_3_010, image(chart, R.id.fm_part3));
		assertEquals(R.drawable.pain_part_3_018, image(chart, R.id.fm_part9));
		RadioGroup rg = (RadioGroup) chart.findViewById(R.id.chart_rg);
		ViewPager vp = (ViewPager) chart.findViewById(R.id.chart_vp);
		rg.check(R.id.chart_part);
		idle();
		// Checking the region button moves the pager to page 1; moving the pager back below
		// re-checks the score button.
		assertEquals(1, vp.getCurrentItem());
		click(chart, R.id.fm_part10);
		assertEquals(R.drawable.pain_part_3_025, image(chart, R.id.fm_part10));
		vp.setCurrentItem(0);
		idle();
		assertEquals(R.id.chart_assess, rg.getCheckedRadioButtonId());
		click(chart, R.id.fm_assess_scale5);
		click(chart, R.id.chart_return);
		assertTrue(chart.isFinishing());
		// The chart's result is handed back by hand, as the framework would do on return.
		shadowOf(assess).receiveResult(request, Activity.RESULT_OK, shadowOf(chart).getResultIntent());
		idle();
		// Region 8 from the chart joins the seeded 3 and 7 in ascending order, and score 5 fills
		// grade and degree.
		assertEquals("3,7,8", text(assess, R.id.assess_part));
		assertEquals("5", text(assess, R.id.assess_grade));
		assertEquals("中度疼痛", text(assess, R.id.assess_degree));
	}

	@Test
	public void regionsAreSeededSelectedAllAndCleared() {
		assertEquals(R.drawable.pain_part_3_014, image(chart("5"), R.id.fm_part5));
		// The seed mixes an ASCII comma with a full-width one before 9.
		ChartActivity chart = chart("3,7，9");
		assertEquals(R.drawable.pain_part_3_010, image(chart, R.id.fm_part3));
		assertEquals(R.drawable.pain_part_1_028, image(chart, R.id.fm_part13));
		click(chart, R.id.fm_part_shortcut);
		assertEquals("取 消", text(chart, R.id.fm_part_shortcut));
		assertEquals(R.drawable.pain_part_4_058, image(chart, R.id.fm_part48));
		// Back press goes through finish, so select-all should return all 45 regions as
		// "1,2,...,45".
		chart.onBackPressed();
		StringBuilder all = new StringBuilder("1");
		for (int i = 2; i <= 45; i++) {
			all.append(",").append(i);
		}
		assertEquals(all.toString(), shadowOf(chart).getResultIntent().getStringExtra("part"));
		click(chart, R.id.fm_part_shortcut);
		assertEquals("全 选", text(chart, R.id.fm_part_shortcut));
		assertEquals(R.drawable.pain_part_1_003, image(chart, R.id.fm_part1));
		assertFalse(Fm_Part.mMap.containsValue(true));
	}
}
