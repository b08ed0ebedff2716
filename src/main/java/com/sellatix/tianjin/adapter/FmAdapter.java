/*
 * Pager adapter that serves fragments from a list given by the caller. Page count and order follow
 * that list, which is kept by reference rather than copied, so later changes to it show up here.
 */
package com.sellatix.tianjin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/*
 * * ViewPager的Fragment适配器
 * */
public class FmAdapter extends FragmentPagerAdapter {
	private List<Fragment> mList;

	public FmAdapter(FragmentManager fm, List<Fragment> mList) {
		super(fm);
		this.mList = mList;
	}

	@Override
	public Fragment getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}
}
