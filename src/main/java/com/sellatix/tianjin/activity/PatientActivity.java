/*
 * Shows one patient's pain assessment history and decides when a new assessment may be started.
 * onCreate reads the patient record and doctor name from the launching Intent. initview then fills
 * the header, loads each patient_message row for that patient's uuid into mList and binds the list
 * to the grid through Patient_MessageAdapter. Tapping a grid cell or the add button opens
 * AssessActivity, with extras that depend on whether the newest row's fraction is below 4.
 * onRestart reruns initview, so the grid is reloaded from the database when the user comes back
 * from that screen.
 */
package com.sellatix.tianjin.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatix.tianjin.R;
import com.sellatix.tianjin.adapter.Patient_MessageAdapter;
import com.sellatix.tianjin.db.DBcreate_Util;
import com.sellatix.tianjin.util.Patient_DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 疼痛评估页面
 *
 */
public class PatientActivity extends Activity implements View.OnClickListener {
	private GridView mGv;
	private ImageView mReturn;
	private TextView mHospital;
	private TextView mBed;
	private TextView mName;
	private ImageView mAdd_Patient;
	/**
	 * Patient record from the "data" extra; initview calls its getters right away, so the Activity
	 * must be started with that extra set.
	 */
	private Patient_DataUtil data;
	/**
	 * Doctor name passed on unchanged to every AssessActivity this screen starts.
	 */
	private String mDoctor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because window features can't be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_patient);
		Intent intent = getIntent();
		data = (Patient_DataUtil) intent.getSerializableExtra("data");
		mDoctor = intent.getStringExtra("doctor");
		initview();

	}

	/**
	 * Runs on create and again on every restart, so each call builds a fresh mList and a new
	 * adapter from the database instead of updating the old list.
	 */
	private void initview() {
		mReturn = (ImageView) findViewById(R.id.patient_return);
		mReturn.setOnClickListener(this);

		mAdd_Patient = (ImageView) findViewById(R.id.patient_add);
		mAdd_Patient.setOnClickListener(this);
		
		mName = (TextView) findViewById(R.id.patient_name);
		mName.setText(data.getName());
		mBed = (TextView) findViewById(R.id.patient_bed);
		mBed.setText(data.getBed());
		mHospital = (TextView) findViewById(R.id.patient_hospital);
		mHospital.setText(data.getHospital());

		mGv = (GridView) findViewById(R.id.patient_gv);
		mList = new ArrayList<Patient_DataUtil>();
		// Opens the shared database; getDB returns null until getInstance has run once, so this
		// call must come before the query.
		DBcreate_Util.getInstance(PatientActivity.this);

		// Matches rows on the patient's integer uuid; rows keep the order the query returns them
		// in, and the click handlers treat the last one as the current assessment.
		String sql = "select * from patient_message where uuid="+data.getUuid();
		Cursor c = DBcreate_Util.getDB().rawQuery(sql, null);
		while (c.moveToNext()) {

			int uuid = c.getInt(c.getColumnIndex("uuid"));
			String assess_doc = c.getString(c.getColumnIndex("assess_doc"));
			// The result_doc column fills the record's form_doc field.
			String form_doc = c.getString(c.getColumnIndex("result_doc"));
			String name = c.getString(c.getColumnIndex("name"));
			String assess_time = c.getString(c
					.getColumnIndex("assess_time"));
			String part = c.getString(c.getColumnIndex("part"));
			String grade = c.getString(c.getColumnIndex("grade"));
			String degree = c.getString(c.getColumnIndex("degree"));
			String quality = c.getString(c.getColumnIndex("quality"));
			String duration = c.getString(c.getColumnIndex("duration"));
			String comfort = c.getString(c.getColumnIndex("comfort"));
			String explain = c.getString(c.getColumnIndex("explain"));
			String rest = c.getString(c.getColumnIndex("rest"));
			String put = c.getString(c.getColumnIndex("put"));
			String mind = c.getString(c.getColumnIndex("mind"));
			String code = c.getString(c.getColumnIndex("code"));
			String hot = c.getString(c.getColumnIndex("hot"));
			String physics = c.getString(c.getColumnIndex("physics"));
			String prod = c.getString(c.getColumnIndex("prod"));
			String inform = c.getString(c.getColumnIndex("inform"));
			String refuse = c.getString(c.getColumnIndex("refuse"));
			String time1 = c.getString(c.getColumnIndex("time1"));
			String drug1 = c.getString(c.getColumnIndex("drug1"));
			String road1 = c.getString(c.getColumnIndex("road1"));
			String time2 = c.getString(c.getColumnIndex("time2"));
			String drug2 = c.getString(c.getColumnIndex("drug2"));
			String road2 = c.getString(c.getColumnIndex("road2"));
			String measure_doc = c.getString(c
					.getColumnIndex("measure_doc"));
			String effect = c.getString(c.getColumnIndex("effect"));
			String fraction = c.getString(c.getColumnIndex("fraction"));
			String measure_other = c.getString(c.getColumnIndex("measure_other"));
			// A fraction that is null or not a whole number falls back to 100, so such a row
			// counts as 4 or above in every later check.
			int fraction_n = 100;
			try {
				fraction_n = Integer.parseInt(fraction);
			} catch (Exception e) {
				// 分数无法解析时保持默认值100
			}
			// Bed and hospital are taken from the passed-in patient, not from the row.
			mList.add(new Patient_DataUtil(assess_doc,name,uuid,assess_time, part, grade, degree, quality, duration, comfort, explain, rest, put, mind, code, hot, physics, prod, inform, refuse, time1, drug1, road1, time2, drug2, road2, measure_doc, effect, fraction_n,data.getBed(),data.getHospital(),form_doc,measure_other));
		}
		c.close();

		mAdapter = new Patient_MessageAdapter(PatientActivity.this, mList);
		mGv.setAdapter(mAdapter);
		
		mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(PatientActivity.this,
						AssessActivity.class);
				intent.putExtra("data_patient", mList.get(position));
				// Every row except the last gets flag_sum; the last row gets it only when its
				// fraction is under 4. Example: fractions 6, 2, 5 give flag_sum at positions 0 and
				// 1 but not at 2.
				if (position != (mList.size() - 1)) {
					intent.putExtra("flag_sum", true);
				}else {
						if (mList.get(mList.size() - 1).getFraction() < 4) {
							intent.putExtra("flag_sum", true);
						}
				}
				// false here when viewing an existing row; the add button sends true.
				intent.putExtra("flag_nurse", false);
				intent.putExtra("doctor", mDoctor);
				startActivity(intent);
			}

		});
	}

	private Patient_MessageAdapter mAdapter;
	private List<Patient_DataUtil> mList ;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回主页面
		case R.id.patient_return:
			finish();
			break;
		// 添加新的评估
		case R.id.patient_add:
			Intent intent = new Intent(PatientActivity.this,AssessActivity.class);
			intent.putExtra("flag_nurse", true);
			// Sends the patient record itself, not an assessment row.
			intent.putExtra("data_patient", data);
			intent.putExtra("doctor", mDoctor);
			// A new assessment is allowed when none exist or the newest scored below 4. A newest
			// fraction of 5, or the fallback 100, shows the toast instead.
			if (mList.size() == 0) {
				startActivity(intent);
			}else {
					if (mList.get(mList.size()-1).getFraction()<4) {
					startActivity(intent);	
				}else {
					Toast.makeText(PatientActivity.this, "请您先完成当前的评估", Toast.LENGTH_SHORT).show();
				}
			}
			
			break;
		}
	}

	/**
	 *  重新回到页面时刷新数据
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		initview();
	}
}
