/*
 * Hosts a two-page pager, the score page and the body-region page, kept in step with a radio
 * group. On closing, it hands the chosen regions and the score back to the caller as an activity
 * result. The region choices and the score live in static fields of the two fragments, so they
 * outlive this activity, and this class reads them only in finish.
 */
package com.sellatix.tianjin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.sellatix.tianjin.R;
import com.sellatix.tianjin.adapter.FmAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 * * 人体图与评分：疼痛评分(Fm_Assess)和疼痛部位(Fm_Part)两页，关闭时把结果交回AssessActivity
 * */
public class ChartActivity extends FragmentActivity implements View.OnClickListener {
	public static String numberStr;//评估页已填的疼痛部位，Fm_Part据此预选
	private RadioGroup mRg;
	private ViewPager mVp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
		setContentView(R.layout.activity_chart);
		// Overwritten on every launch, and set to null when a launch carries no such extra.
		numberStr = getIntent().getStringExtra("numberStr");
		findViewById(R.id.chart_return).setOnClickListener(this);
		mRg = (RadioGroup) findViewById(R.id.chart_rg);
		mVp = (ViewPager) findViewById(R.id.chart_vp);
		List<Fragment> list = new ArrayList<Fragment>();
		list.add(new Fm_Assess());
		list.add(new Fm_Part());
		mVp.setAdapter(new FmAdapter(getSupportFragmentManager(), list));
		mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the region button maps to page 1; any other checked id, including -1 when
				// the group is cleared, selects page 0.
				mVp.setCurrentItem(checkedId == R.id.chart_part ? 1 : 0, true);
			}
		});
		mVp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mRg.check(position == 1 ? R.id.chart_part : R.id.chart_assess);
			}
		});
	}

	@Override
	public void onClick(View v) {
		finish();//chart_return
	}

	/*
	 * * 返回键和chart_return都经过这里：选中的部位按编号升序以","连接，连同评分交回
	 * */
	@Override
	public void finish() {
		StringBuilder part = new StringBuilder();
		// Copying into a TreeMap sorts region numbers ascending, whatever order the shared map
		// holds; e.g. {8=true, 3=true, 5=false, 7=true} becomes "3,7,8".
		for (Map.Entry<Integer, Boolean> entry : new TreeMap<Integer, Boolean>(Fm_Part.mMap).entrySet()) {
			if (entry.getValue()) {
				// The comma goes before every entry but the first, so nothing selected yields an
				// empty string.
				part.append(part.length() == 0 ? "" : ",").append(entry.getKey());
			}
		}
		Intent intent = new Intent();
		intent.putExtra("part", part.toString());
		intent.putExtra("face_scale", Fm_Assess.face_scale);
		setResult(RESULT_OK, intent);
		super.finish();
	}
}
