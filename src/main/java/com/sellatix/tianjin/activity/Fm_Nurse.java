/*
 * Fragment that shows only patients whose nurse column is 1, built through the grid loader shared
 * with Fm_Whole.
 */
package com.sellatix.tianjin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sellatix.tianjin.R;

/*
 * * 待评估患者页面（nurse列为1）
 * */
public class Fm_Nurse extends Fragment {
	public static Fm_Nurse fm_Nurse;//当前实例，供HomeActivity刷新
	private GridView mGv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_fm2, container, false);
		mGv = (GridView) view.findViewById(R.id.fm2_gv);
		// The static reference is replaced each time a view is created, so it points at the newest
		// instance.
		fm_Nurse = this;
		initview();
		return view;
	}

	/*
	 * * 刷新患者列表
	 * */
	public void initview() {
		Fm_Whole.initGrid(this, mGv, true);
	}
}
