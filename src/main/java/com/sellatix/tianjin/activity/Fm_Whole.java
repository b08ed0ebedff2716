/*
 * Lists patients from the patient table in a grid and opens a patient's assessments on tap.
 * initGrid is shared with the nurse page. Each page keeps its newest instance in a static field so
 * another screen can call initview to reload it.
 */
package com.sellatix.tianjin.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.sellatix.tianjin.R;
import com.sellatix.tianjin.db.DBcreate_Util;
import com.sellatix.tianjin.util.Patient_DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * * 全部患者页面
 * */
public class Fm_Whole extends Fragment {
	public static Fm_Whole fm_Whole;//当前实例，供HomeActivity刷新
	private GridView mGv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_fm1, container, false);
		mGv = (GridView) view.findViewById(R.id.fm1_gv);
		fm_Whole = this;
		initview();
		return view;
	}

	/*
	 * * 刷新患者列表
	 * */
	public void initview() {
		initGrid(this, mGv, false);
	}

	/*
	 * * 读取患者填充GridView，nurse为true时只显示nurse列为1的患者；点击进入PatientActivity
	 * */
	static void initGrid(final Fragment fm, GridView gv, boolean nurse) {
		final List<Patient_DataUtil> list = new ArrayList<Patient_DataUtil>();
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		// getInstance runs before getDB, so the database helper is set up for this context before
		// the query.
		DBcreate_Util.getInstance(fm.getActivity());
		Cursor c = DBcreate_Util.getDB().rawQuery("select * from patient", null);
		while (c.moveToNext()) {
			int n = c.getInt(c.getColumnIndex("nurse"));
			// With nurse false every row is kept; with it true, rows whose nurse value is anything
			// but 1 are skipped.
			if (nurse && n != 1) {
				continue;
			}
			Patient_DataUtil p = new Patient_DataUtil(c.getInt(c.getColumnIndex("_id")),
					c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("bed")),
					c.getString(c.getColumnIndex("hospital")), n, c.getString(c.getColumnIndex("doctor")));
			// list and data grow together, so a grid position indexes the same patient in both.
			list.add(p);
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", p.getName());
			map.put("bed", p.getBed());
			map.put("hospital", p.getHospital());
			data.add(map);
		}
		c.close();
		gv.setAdapter(new SimpleAdapter(fm.getActivity(), data, R.layout.patient_item,
				new String[] { "name", "bed", "hospital" },
				new int[] { R.id.patient_item_name, R.id.patient_item_bed, R.id.patient_item_hospital }));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(fm.getActivity(), PatientActivity.class);
				// The whole patient object travels as an extra, so it must stay serializable.
				intent.putExtra("data", list.get(position));
				// The nurse name comes from the host activity's launch intent, not from the
				// patient row.
				intent.putExtra("doctor", fm.getActivity().getIntent().getStringExtra("doctor"));
				fm.startActivity(intent);
			}
		});
	}
}
