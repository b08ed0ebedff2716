/*
 * Turns the list of assessment records into grid cells showing date, part, grade, degree, quality
 * and duration, and picks each cell's background from the fractions. The list is the same object
 * PatientActivity fills, and each getView call rescans the whole list to find the last record
 * whose fraction is below 4.
 */
package com.sellatix.tianjin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatix.tianjin.R;
import com.sellatix.tianjin.util.Patient_DataUtil;

import java.util.List;

public class Patient_MessageAdapter extends BaseAdapter {

	private Context context;
	private List<Patient_DataUtil> mList;
	/**
	 * Index of the last record with fraction below 4, rewritten on every getView call. When no
	 * record qualifies it keeps its earlier value, which is 0 for a new adapter.
	 */
	private int flag;

	public Patient_MessageAdapter(Context context,
			List<Patient_DataUtil> mList) {
		super();
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty grid; getItem and getView have no such check.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when one is given and inflates only when it is null.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.assess_item, null);
		}
		// item布局
		LinearLayout layout = (LinearLayout) convertView
				.findViewById(R.id.assess_item_layout);
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getFraction()<4) {
				flag = i;
			}
		}
		// 根据position判断布局颜色
		if (mList.get(position).getFraction()<4) {
			layout.setBackgroundResource(R.drawable.pain_patient_0002);
		}else {
			if (position >= flag) {
				layout.setBackgroundResource(R.drawable.pain_patient_0001);
			}else {
				layout.setBackgroundResource(R.drawable.pain_patient_0004);
			}
		}
		
		// 评估日期
		TextView date = (TextView) convertView
				.findViewById(R.id.assess_item_date);
		date.setText(mList.get(position).getAssess_time());
		
		// 疼痛部位
		TextView part = (TextView) convertView
				.findViewById(R.id.assess_item_part);
		part.setText(mList.get(position).getPart());
		
		// 疼痛评估
		TextView assess = (TextView) convertView
				.findViewById(R.id.assess_item_assess);
		assess.setText(mList.get(position).getGrade());
		
		// 疼痛程度
		TextView degree = (TextView) convertView
				.findViewById(R.id.assess_item_degree);
		degree.setText(mList.get(position).getDegree());
		
		// 疼痛性质
		TextView type = (TextView) convertView
				.findViewById(R.id.assess_item_type);
		type.setText(mList.get(position).getQuality());
		
		// 疼痛持续时间
		TextView duration = (TextView) convertView.findViewById(R.id.assess_item_continue);
		duration.setText(mList.get(position).getDuration());
		
		return convertView;
	}
}
