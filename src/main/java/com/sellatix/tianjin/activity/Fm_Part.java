/*
 * Lets the user pick any subset of 45 numbered parts by tapping images, plus one label that
 * selects or clears them all, and records the picks in the static map mMap under keys 1 to 45.
 * When the view is built, initview seeds every key to false and wires the views. The numbers in
 * ChartActivity.numberStr are then marked true, and initUI paints the selected image for each
 * marked key. Taps go to onClick, which flips one key and swaps that view between its unselected
 * and selected drawable, so the map and the images change together. Because mMap is public and
 * static, its contents outlive this fragment and are shared by every instance.
 */
package com.sellatix.tianjin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatix.tianjin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the single click listener for every image and for the shortcut label; onClick tells them
 * apart by view id, not by field.
 */
public class Fm_Part extends Fragment implements View.OnClickListener {

	/**
	 * Field frontN always stands for map key N, but its view id does not follow the same number:
	 * for example front7 is fm_part9 and front12 is fm_part7. The id-to-field pairing set in
	 * initview must match the id-to-key pairing in onClick and the key-to-field pairing in initUI.
	 * If they disagree, a tap will flip one key while a different view is redrawn.
	 */
	private ImageView front1, front2, front3, front4, front5, front6, front7,
			front8, front9, front10, front11, front12, front13, front14,
			front15, front16, front17, front18, front19, front20, front21,
			front22, front23, front24, front25, front26, front27, front28,
			front29, front30, front31, front32, front33, front34, front35,
			front36, front37, front38, front39, front40, front41, front42,
			front43, front44, front45;
	/**
	 * Label that selects or clears all 45 parts at once; onClick switches its text.
	 */
	private TextView shortcut;
	/**
	 * Tracks which way the next shortcut tap goes: false means it selects all, true means it
	 * clears all. Only the shortcut branch changes it, so single-part taps do not move it; after
	 * selecting all and then deselecting one part, the next shortcut tap still clears everything.
	 * onCreateView does not reset it, so it keeps its value if the view is rebuilt for the same
	 * instance.
	 */
	private boolean flag_shortcut = false;
	/****************** 一个map集合存储选中部分以及是否被选中*************************/
	public static Map<Integer, Boolean> mMap = new HashMap<Integer, Boolean>();

	/**
	 * Builds the view in a fixed order: initview clears keys 1 to 45 and binds the fields, then
	 * the numbers from numberStr are set to true, then initUI repaints. Parsing before initview
	 * would have its marks wiped by the reset, and calling initUI before initview would write to
	 * unbound fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The base Fragment version returns null; that result is ignored, and the layout inflated
		// below is what gets returned.
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.fm_part, container, false);
		initview(view);
		// The separator is chosen once for the whole string: if any ASCII comma is present, only
		// that one is used; otherwise the full-width comma is used. A string mixing both, such as
		// "3,5，7", splits into "3" and "5，7"; the second piece fails to parse, so only key 3 is
		// marked.
		if (ChartActivity.numberStr.indexOf(",") != -1) {
			String[] num = ChartActivity.numberStr.split(",");

			// Duplicate numbers just set the same key to true again. Numbers outside 1 to 45 are
			// still stored, but initUI has no case for them.
			for (int i = 0; i < num.length; i++) {
				// parseInt rejects spaces and empty pieces, so "1, 2" marks only key 1 and an
				// empty numberStr marks nothing; each bad piece is skipped on its own without
				// stopping the loop.
				try {
					// A piece beyond the int range, such as "99999999999", throws too and is
					// skipped like any other unparsable piece.
					mMap.put(Integer.parseInt(num[i]), true);
				} catch (Exception e) {
				}
			}
		} else {
			// Reached when there is no ASCII comma, including a single number: "12" splits into
			// one piece and marks key 12.
			String[] num = ChartActivity.numberStr.split("，");
			for (int i = 0; i < num.length; i++) {
				try {
					mMap.put(Integer.parseInt(num[i]), true);
				} catch (Exception e) {
				}
			}
		}

		// Runs after parsing, so the marked keys get their selected images; views for unmarked
		// keys keep the image the inflated layout gave them.
		this.initUI();
		return view;
	}

	/**
	 * Seeds keys 1 to 45 to false on every view creation, so picks left in the static map by an
	 * earlier view are dropped before numberStr is applied. Each field is then looked up by id and
	 * given this fragment as its listener. Ids fm_part14, fm_part17 and fm_part18 are not used
	 * here, which is how ids running up to fm_part48 cover exactly 45 fields.
	 */
	private void initview(View view) {
		for (int i = 1; i <= 45; i++) {
			mMap.put(i, false);
		}
		shortcut = (TextView) view.findViewById(R.id.fm_part_shortcut);
		shortcut.setOnClickListener(this);
		// Fields front1 to front6 use ids fm_part1 to fm_part6; from front7 on, the field and id
		// numbers differ.
		front1 = (ImageView) view.findViewById(R.id.fm_part1);
		front1.setOnClickListener(this);
		front2 = (ImageView) view.findViewById(R.id.fm_part2);
		front2.setOnClickListener(this);
		front3 = (ImageView) view.findViewById(R.id.fm_part3);
		front3.setOnClickListener(this);
		front4 = (ImageView) view.findViewById(R.id.fm_part4);
		front4.setOnClickListener(this);
		front5 = (ImageView) view.findViewById(R.id.fm_part5);
		front5.setOnClickListener(this);
		front6 = (ImageView) view.findViewById(R.id.fm_part6);
		front6.setOnClickListener(this);
		// front7 to front11 take ids 9, 10, 13, 19 and 21, and front12 to front22 take the
		// remaining ids of this first group (front16 is fm_part16, but front17 is fm_part15). Keys
		// 1 to 22 are the ones drawn with the pain_part_1 and pain_part_3 images.
		front7 = (ImageView) view.findViewById(R.id.fm_part9);
		front7.setOnClickListener(this);
		front8 = (ImageView) view.findViewById(R.id.fm_part10);
		front8.setOnClickListener(this);
		front9 = (ImageView) view.findViewById(R.id.fm_part13);
		front9.setOnClickListener(this);
		front10 = (ImageView) view.findViewById(R.id.fm_part19);
		front10.setOnClickListener(this);
		front11 = (ImageView) view.findViewById(R.id.fm_part21);
		front11.setOnClickListener(this);
		front12 = (ImageView) view.findViewById(R.id.fm_part7);
		front12.setOnClickListener(this);
		front13 = (ImageView) view.findViewById(R.id.fm_part8);
		front13.setOnClickListener(this);
		front14 = (ImageView) view.findViewById(R.id.fm_part11);
		front14.setOnClickListener(this);
		front15 = (ImageView) view.findViewById(R.id.fm_part12);
		front15.setOnClickListener(this);
		front16 = (ImageView) view.findViewById(R.id.fm_part16);
		front16.setOnClickListener(this);
		front17 = (ImageView) view.findViewById(R.id.fm_part15);
		front17.setOnClickListener(this);
		front18 = (ImageView) view.findViewById(R.id.fm_part20);
		front18.setOnClickListener(this);
		front19 = (ImageView) view.findViewById(R.id.fm_part22);
		front19.setOnClickListener(this);
		front20 = (ImageView) view.findViewById(R.id.fm_part23);
		front20.setOnClickListener(this);
		front21 = (ImageView) view.findViewById(R.id.fm_part24);
		front21.setOnClickListener(this);
		front22 = (ImageView) view.findViewById(R.id.fm_part25);
		front22.setOnClickListener(this);

		// Keys 23 to 45 form the second group, drawn with pain_part_2 images when unselected and
		// pain_part_4 images when selected. front23 to front28 take ids fm_part26 to fm_part31,
		// then front29 to front33 take ids 34, 35, 38, 41 and 44.
		front23 = (ImageView) view.findViewById(R.id.fm_part26);
		front23.setOnClickListener(this);
		front24 = (ImageView) view.findViewById(R.id.fm_part27);
		front24.setOnClickListener(this);
		front25 = (ImageView) view.findViewById(R.id.fm_part28);
		front25.setOnClickListener(this);
		front26 = (ImageView) view.findViewById(R.id.fm_part29);
		front26.setOnClickListener(this);
		front27 = (ImageView) view.findViewById(R.id.fm_part30);
		front27.setOnClickListener(this);
		front28 = (ImageView) view.findViewById(R.id.fm_part31);
		front28.setOnClickListener(this);
		front29 = (ImageView) view.findViewById(R.id.fm_part34);
		front29.setOnClickListener(this);
		front30 = (ImageView) view.findViewById(R.id.fm_part35);
		front30.setOnClickListener(this);
		front31 = (ImageView) view.findViewById(R.id.fm_part38);
		front31.setOnClickListener(this);
		front32 = (ImageView) view.findViewById(R.id.fm_part41);
		front32.setOnClickListener(this);
		front33 = (ImageView) view.findViewById(R.id.fm_part44);
		front33.setOnClickListener(this);

		// front34 to front45 take the remaining ids; front42 is fm_part46 and front43 is
		// fm_part45, so the order swaps there.
		front34 = (ImageView) view.findViewById(R.id.fm_part32);
		front34.setOnClickListener(this);
		front35 = (ImageView) view.findViewById(R.id.fm_part33);
		front35.setOnClickListener(this);
		front36 = (ImageView) view.findViewById(R.id.fm_part36);
		front36.setOnClickListener(this);
		front37 = (ImageView) view.findViewById(R.id.fm_part37);
		front37.setOnClickListener(this);
		front38 = (ImageView) view.findViewById(R.id.fm_part39);
		front38.setOnClickListener(this);
		front39 = (ImageView) view.findViewById(R.id.fm_part40);
		front39.setOnClickListener(this);
		front40 = (ImageView) view.findViewById(R.id.fm_part42);
		front40.setOnClickListener(this);
		front41 = (ImageView) view.findViewById(R.id.fm_part43);
		front41.setOnClickListener(this);
		front42 = (ImageView) view.findViewById(R.id.fm_part46);
		front42.setOnClickListener(this);
		front43 = (ImageView) view.findViewById(R.id.fm_part45);
		front43.setOnClickListener(this);
		front44 = (ImageView) view.findViewById(R.id.fm_part47);
		front44.setOnClickListener(this);
		front45 = (ImageView) view.findViewById(R.id.fm_part48);
		front45.setOnClickListener(this);
	}

	/**
	 * Paints the selected drawable for every key whose value is true and never sets an unselected
	 * image, so views for false keys keep whatever they showed before the call. HashMap iteration
	 * order is unspecified, but each key writes only its own view, so the order does not change
	 * the result.
	 */
	private void initUI() {

		for (HashMap.Entry<Integer, Boolean> entry : mMap.entrySet()) {
			// The value is unboxed here; every put in this class stores true or false. Keys with
			// no case, such as 0 or 46 parsed from numberStr, match nothing in the switch and
			// change no view.
			if (entry.getValue())
				switch (entry.getKey()) {
				// Each drawable here must match the one onClick sets when the same key turns true;
				// for example, key 1 uses pain_part_3_003 in both places.
				case 1:
					front1.setImageResource(R.drawable.pain_part_3_003);
					break;
				case 2:
					front2.setImageResource(R.drawable.pain_part_3_004);
					break;
				case 3:
					front3.setImageResource(R.drawable.pain_part_3_010);
					break;
				case 4:
					front4.setImageResource(R.drawable.pain_part_3_013);
					break;
				case 5:
					front5.setImageResource(R.drawable.pain_part_3_014);
					break;
				case 6:
					front6.setImageResource(R.drawable.pain_part_3_015);
					break;
				case 7:
					front7.setImageResource(R.drawable.pain_part_3_018);
					break;
				case 8:
					front8.setImageResource(R.drawable.pain_part_3_025);
					break;
				case 9:
					front9.setImageResource(R.drawable.pain_part_3_028);
					break;
				case 10:
					front10.setImageResource(R.drawable.pain_part_3_040);
					break;
				case 11:
					front11.setImageResource(R.drawable.pain_part_3_043);
					break;
				case 12:
					front12.setImageResource(R.drawable.pain_part_3_016);
					break;
				case 13:
					front13.setImageResource(R.drawable.pain_part_3_017);
					break;
				case 14:
					front14.setImageResource(R.drawable.pain_part_3_026);
					break;
				case 15:
					front15.setImageResource(R.drawable.pain_part_3_027);
					break;
				case 16:
					front16.setImageResource(R.drawable.pain_part_3_034);
					break;
				case 17:
					front17.setImageResource(R.drawable.pain_part_3_041);
					break;
				case 18:
					front18.setImageResource(R.drawable.pain_part_3_042);
					break;
				case 19:
					front19.setImageResource(R.drawable.pain_part_3_051);
					break;
				case 20:
					front20.setImageResource(R.drawable.pain_part_3_052);
					break;
				case 21:
					front21.setImageResource(R.drawable.pain_part_3_054);
					break;
				case 22:
					front22.setImageResource(R.drawable.pain_part_3_055);
					break;
				// From key 23 on, the selected images come from the pain_part_4 set instead of
				// pain_part_3, matching the second group of fields.
				case 23:
					front23.setImageResource(R.drawable.pain_part_4_006);
					break;
				case 24:
					front24.setImageResource(R.drawable.pain_part_4_007);
					break;
				case 25:
					front25.setImageResource(R.drawable.pain_part_4_009);
					break;
				case 26:
					front26.setImageResource(R.drawable.pain_part_4_011);
					break;
				case 27:
					front27.setImageResource(R.drawable.pain_part_4_012);
					break;
				case 28:
					front28.setImageResource(R.drawable.pain_part_4_019);
					break;
				case 29:
					front29.setImageResource(R.drawable.pain_part_4_022);
					break;
				case 30:
					front30.setImageResource(R.drawable.pain_part_4_029);
					break;
				case 31:
					front31.setImageResource(R.drawable.pain_part_4_030);
					break;
				case 32:
					front32.setImageResource(R.drawable.pain_part_4_036);
					break;
				case 33:
					front33.setImageResource(R.drawable.pain_part_4_039);
					break;
				case 34:
					front34.setImageResource(R.drawable.pain_part_4_020);
					break;
				case 35:
					front35.setImageResource(R.drawable.pain_part_4_021);
					break;
				case 36:
					front36.setImageResource(R.drawable.pain_part_4_023);
					break;
				case 37:
					front37.setImageResource(R.drawable.pain_part_4_024);
					break;
				case 38:
					front38.setImageResource(R.drawable.pain_part_4_031);
					break;
				case 39:
					front39.setImageResource(R.drawable.pain_part_4_032);
					break;
				case 40:
					front40.setImageResource(R.drawable.pain_part_4_037);
					break;
				case 41:
					front41.setImageResource(R.drawable.pain_part_4_038);
					break;
				case 42:
					front42.setImageResource(R.drawable.pain_part_4_048);
					break;
				case 43:
					front43.setImageResource(R.drawable.pain_part_4_049);
					break;
				case 44:
					front44.setImageResource(R.drawable.pain_part_4_057);
					break;
				case 45:
					front45.setImageResource(R.drawable.pain_part_4_058);
					break;
				}
		}
	}

	/**
	 * Toggles the key bound to the tapped view: if it was true, the view gets its unselected
	 * drawable and false is stored; otherwise it gets the selected drawable and true is stored.
	 * mMap.get is unboxed directly, which depends on initview having seeded keys 1 to 45 before
	 * any tap arrives.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Example: tapping fm_part1 while key 1 is false shows pain_part_3_003 and stores true; a
		// second tap shows pain_part_1_003 and stores false, so two taps restore both the image
		// and the map.
		case R.id.fm_part1:
			if (mMap.get(1)) {
				front1.setImageResource(R.drawable.pain_part_1_003);
				mMap.put(1, false);
			} else {
				front1.setImageResource(R.drawable.pain_part_3_003);
				mMap.put(1, true);
			}
			break;
		case R.id.fm_part2:
			if (mMap.get(2)) {
				front2.setImageResource(R.drawable.pain_part_1_004);
				mMap.put(2, false);
			} else {
				front2.setImageResource(R.drawable.pain_part_3_004);
				mMap.put(2, true);
			}
			break;
		case R.id.fm_part3:
			if (mMap.get(3)) {
				front3.setImageResource(R.drawable.pain_part_1_010);
				mMap.put(3, false);
			} else {
				front3.setImageResource(R.drawable.pain_part_3_010);
				mMap.put(3, true);
			}
			break;
		case R.id.fm_part4:
			if (mMap.get(4)) {
				front4.setImageResource(R.drawable.pain_part_1_013);
				mMap.put(4, false);
			} else {
				front4.setImageResource(R.drawable.pain_part_3_013);
				mMap.put(4, true);
			}
			break;
		case R.id.fm_part5:
			if (mMap.get(5)) {
				front5.setImageResource(R.drawable.pain_part_1_014);
				mMap.put(5, false);
			} else {
				front5.setImageResource(R.drawable.pain_part_3_014);
				mMap.put(5, true);
			}
			break;
		case R.id.fm_part6:
			if (mMap.get(6)) {
				front6.setImageResource(R.drawable.pain_part_1_015);
				mMap.put(6, false);
			} else {
				front6.setImageResource(R.drawable.pain_part_3_015);
				mMap.put(6, true);
			}
			break;
		// Id fm_part7 belongs to front12, so this case flips key 12, not key 7.
		case R.id.fm_part7:
			if (mMap.get(12)) {
				front12.setImageResource(R.drawable.pain_part_1_016);
				mMap.put(12, false);
			} else {
				front12.setImageResource(R.drawable.pain_part_3_016);
				mMap.put(12, true);
			}
			break;
		case R.id.fm_part8:
			if (mMap.get(13)) {
				front13.setImageResource(R.drawable.pain_part_1_017);
				mMap.put(13, false);
			} else {
				front13.setImageResource(R.drawable.pain_part_3_017);
				mMap.put(13, true);
			}
			break;
		// Id fm_part9 belongs to front7, so this case flips key 7.
		case R.id.fm_part9:
			if (mMap.get(7)) {
				front7.setImageResource(R.drawable.pain_part_1_018);
				mMap.put(7, false);
			} else {
				front7.setImageResource(R.drawable.pain_part_3_018);
				mMap.put(7, true);
			}
			break;
		case R.id.fm_part10:
			if (mMap.get(8)) {
				front8.setImageResource(R.drawable.pain_part_1_025);
				mMap.put(8, false);
			} else {
				front8.setImageResource(R.drawable.pain_part_3_025);
				mMap.put(8, true);
			}
			break;
		case R.id.fm_part11:
			if (mMap.get(14)) {
				front14.setImageResource(R.drawable.pain_part_1_026);
				mMap.put(14, false);
			} else {
				front14.setImageResource(R.drawable.pain_part_3_026);
				mMap.put(14, true);
			}
			break;
		case R.id.fm_part12:
			if (mMap.get(15)) {
				front15.setImageResource(R.drawable.pain_part_1_027);
				mMap.put(15, false);
			} else {
				front15.setImageResource(R.drawable.pain_part_3_027);
				mMap.put(15, true);
			}
			break;
		case R.id.fm_part13:
			if (mMap.get(9)) {
				front9.setImageResource(R.drawable.pain_part_1_028);
				mMap.put(9, false);
			} else {
				front9.setImageResource(R.drawable.pain_part_3_028);
				mMap.put(9, true);
			}
			break;
		// fm_part16 flips key 16, while fm_part15 below flips key 17, matching front16 and front17
		// in initview.
		case R.id.fm_part16:
			if (mMap.get(16)) {
				front16.setImageResource(R.drawable.pain_part_1_034);
				mMap.put(16, false);
			} else {
				front16.setImageResource(R.drawable.pain_part_3_034);
				mMap.put(16, true);
			}
			break;
		case R.id.fm_part15:
			if (mMap.get(17)) {
				front17.setImageResource(R.drawable.pain_part_1_041);
				mMap.put(17, false);
			} else {
				front17.setImageResource(R.drawable.pain_part_3_041);
				mMap.put(17, true);
			}
			break;
		// fm_part19 is front10, so this case flips key 10.
		case R.id.fm_part19:
			if (mMap.get(10)) {
				front10.setImageResource(R.drawable.pain_part_1_040);
				mMap.put(10, false);
			} else {
				front10.setImageResource(R.drawable.pain_part_3_040);
				mMap.put(10, true);
			}
			break;
		case R.id.fm_part20:
			if (mMap.get(18)) {
				front18.setImageResource(R.drawable.pain_part_1_042);
				mMap.put(18, false);
			} else {
				front18.setImageResource(R.drawable.pain_part_3_042);
				mMap.put(18, true);
			}
			break;
		case R.id.fm_part22:
			if (mMap.get(19)) {
				front19.setImageResource(R.drawable.pain_part_1_051);
				mMap.put(19, false);
			} else {
				front19.setImageResource(R.drawable.pain_part_3_051);
				mMap.put(19, true);
			}
			break;
		case R.id.fm_part23:
			if (mMap.get(20)) {
				front20.setImageResource(R.drawable.pain_part_1_052);
				mMap.put(20, false);
			} else {
				front20.setImageResource(R.drawable.pain_part_3_052);
				mMap.put(20, true);
			}
			break;
		case R.id.fm_part24:
			if (mMap.get(21)) {
				front21.setImageResource(R.drawable.pain_part_1_054);
				mMap.put(21, false);
			} else {
				front21.setImageResource(R.drawable.pain_part_3_054);
				mMap.put(21, true);
			}
			break;
		case R.id.fm_part25:
			if (mMap.get(22)) {
				front22.setImageResource(R.drawable.pain_part_1_055);
				mMap.put(22, false);
			} else {
				front22.setImageResource(R.drawable.pain_part_3_055);
				mMap.put(22, true);
			}
			break;
		// fm_part21 is front11, so this case flips key 11 even though it is listed after key 22.
		case R.id.fm_part21:
			if (mMap.get(11)) {
				front11.setImageResource(R.drawable.pain_part_1_043);
				mMap.put(11, false);
			} else {
				front11.setImageResource(R.drawable.pain_part_3_043);
				mMap.put(11, true);
			}
			break;

		// Second group: the unselected image comes from pain_part_2 and the selected one from
		// pain_part_4, matching keys 23 to 45 in initUI.
		case R.id.fm_part26:
			if (mMap.get(23)) {
				front23.setImageResource(R.drawable.pain_part_2_006);
				mMap.put(23, false);
			} else {
				front23.setImageResource(R.drawable.pain_part_4_006);
				mMap.put(23, true);
			}
			break;
		case R.id.fm_part27:
			if (mMap.get(24)) {
				front24.setImageResource(R.drawable.pain_part_2_007);
				mMap.put(24, false);
			} else {
				front24.setImageResource(R.drawable.pain_part_4_007);
				mMap.put(24, true);
			}
			break;
		case R.id.fm_part28:
			if (mMap.get(25)) {
				front25.setImageResource(R.drawable.pain_part_2_009);
				mMap.put(25, false);
			} else {
				front25.setImageResource(R.drawable.pain_part_4_009);
				mMap.put(25, true);
			}
			break;
		case R.id.fm_part29:
			if (mMap.get(26)) {
				front26.setImageResource(R.drawable.pain_part_2_011);
				mMap.put(26, false);
			} else {
				front26.setImageResource(R.drawable.pain_part_4_011);
				mMap.put(26, true);
			}
			break;
		case R.id.fm_part30:
			if (mMap.get(27)) {
				front27.setImageResource(R.drawable.pain_part_2_012);
				mMap.put(27, false);
			} else {
				front27.setImageResource(R.drawable.pain_part_4_012);
				mMap.put(27, true);
			}
			break;
		case R.id.fm_part31:
			if (mMap.get(28)) {
				front28.setImageResource(R.drawable.pain_part_2_019);
				mMap.put(28, false);
			} else {
				front28.setImageResource(R.drawable.pain_part_4_019);
				mMap.put(28, true);
			}
			break;
		// fm_part32 is front34, so this case flips key 34; ids in this group do not follow key
		// order.
		case R.id.fm_part32:
			if (mMap.get(34)) {
				front34.setImageResource(R.drawable.pain_part_2_020);
				mMap.put(34, false);
			} else {
				front34.setImageResource(R.drawable.pain_part_4_020);
				mMap.put(34, true);
			}
			break;
		case R.id.fm_part33:
			if (mMap.get(35)) {
				front35.setImageResource(R.drawable.pain_part_2_021);
				mMap.put(35, false);
			} else {
				front35.setImageResource(R.drawable.pain_part_4_021);
				mMap.put(35, true);
			}
			break;
		case R.id.fm_part34:
			if (mMap.get(29)) {
				front29.setImageResource(R.drawable.pain_part_2_022);
				mMap.put(29, false);
			} else {
				front29.setImageResource(R.drawable.pain_part_4_022);
				mMap.put(29, true);
			}
			break;
		case R.id.fm_part36:
			if (mMap.get(36)) {
				front36.setImageResource(R.drawable.pain_part_2_023);
				mMap.put(36, false);
			} else {
				front36.setImageResource(R.drawable.pain_part_4_023);
				mMap.put(36, true);
			}
			break;
		case R.id.fm_part37:
			if (mMap.get(37)) {
				front37.setImageResource(R.drawable.pain_part_2_024);
				mMap.put(37, false);
			} else {
				front37.setImageResource(R.drawable.pain_part_4_024);
				mMap.put(37, true);
			}
			break;
		case R.id.fm_part38:
			if (mMap.get(31)) {
				front31.setImageResource(R.drawable.pain_part_2_030);
				mMap.put(31, false);
			} else {
				front31.setImageResource(R.drawable.pain_part_4_030);
				mMap.put(31, true);
			}
			break;
		case R.id.fm_part39:
			if (mMap.get(38)) {
				front38.setImageResource(R.drawable.pain_part_2_031);
				mMap.put(38, false);
			} else {
				front38.setImageResource(R.drawable.pain_part_4_031);
				mMap.put(38, true);
			}
			break;
		case R.id.fm_part40:
			if (mMap.get(39)) {
				front39.setImageResource(R.drawable.pain_part_2_032);
				mMap.put(39, false);
			} else {
				front39.setImageResource(R.drawable.pain_part_4_032);
				mMap.put(39, true);
			}
			break;
		case R.id.fm_part41:
			if (mMap.get(32)) {
				front32.setImageResource(R.drawable.pain_part_2_036);
				mMap.put(32, false);
			} else {
				front32.setImageResource(R.drawable.pain_part_4_036);
				mMap.put(32, true);
			}
			break;
		// fm_part35 is front30 (key 30). It is listed after fm_part41, but case order has no
		// effect because Java allows each id label only once in a switch.
		case R.id.fm_part35:
			if (mMap.get(30)) {
				front30.setImageResource(R.drawable.pain_part_2_029);
				mMap.put(30, false);
			} else {
				front30.setImageResource(R.drawable.pain_part_4_029);
				mMap.put(30, true);
			}
			break;
		case R.id.fm_part42:
			if (mMap.get(40)) {
				front40.setImageResource(R.drawable.pain_part_2_037);
				mMap.put(40, false);
			} else {
				front40.setImageResource(R.drawable.pain_part_4_037);
				mMap.put(40, true);
			}
			break;
		case R.id.fm_part43:
			if (mMap.get(41)) {
				front41.setImageResource(R.drawable.pain_part_2_038);
				mMap.put(41, false);
			} else {
				front41.setImageResource(R.drawable.pain_part_4_038);
				mMap.put(41, true);
			}
			break;
		case R.id.fm_part44:
			if (mMap.get(33)) {
				front33.setImageResource(R.drawable.pain_part_2_039);
				mMap.put(33, false);
			} else {
				front33.setImageResource(R.drawable.pain_part_4_039);
				mMap.put(33, true);
			}
			break;
		// fm_part45 is front43 and fm_part46 is front42, so this case and the next flip keys 43
		// and 42 in that order.
		case R.id.fm_part45:
			if (mMap.get(43)) {
				front43.setImageResource(R.drawable.pain_part_2_049);
				mMap.put(43, false);
			} else {
				front43.setImageResource(R.drawable.pain_part_4_049);
				mMap.put(43, true);
			}
			break;
		case R.id.fm_part46:
			if (mMap.get(42)) {
				front42.setImageResource(R.drawable.pain_part_2_048);
				mMap.put(42, false);
			} else {
				front42.setImageResource(R.drawable.pain_part_4_048);
				mMap.put(42, true);
			}
			break;
		case R.id.fm_part47:
			if (mMap.get(44)) {
				front44.setImageResource(R.drawable.pain_part_2_057);
				mMap.put(44, false);
			} else {
				front44.setImageResource(R.drawable.pain_part_4_057);
				mMap.put(44, true);
			}
			break;
		case R.id.fm_part48:
			if (mMap.get(45)) {
				front45.setImageResource(R.drawable.pain_part_2_058);
				mMap.put(45, false);
			} else {
				front45.setImageResource(R.drawable.pain_part_4_058);
				mMap.put(45, true);
			}
			break;

		// Sets or clears all 45 keys at once and redraws every view to match, then flips
		// flag_shortcut and the label text.
		case R.id.fm_part_shortcut:
			// True means the previous shortcut tap selected everything, so this tap clears.
			if (flag_shortcut) {
				// The label now offers the next action, which is selecting all again.
				shortcut.setText("全 选");
				flag_shortcut = false;
				// Only keys 1..45 are reset. Out-of-range keys from numberStr keep their value.
				for (int i = 1; i <= 45; i++) {
					mMap.put(i, false);
				}
				// Every view gets its unselected image: the pain_part_1 set for keys 1 to 22, then
				// the pain_part_2 set for keys 23 to 45. Each must match the image onClick sets
				// when the same key turns false.
				front1.setImageResource(R.drawable.pain_part_1_003);
				front2.setImageResource(R.drawable.pain_part_1_004);
				front3.setImageResource(R.drawable.pain_part_1_010);
				front4.setImageResource(R.drawable.pain_part_1_013);
				front5.setImageResource(R.drawable.pain_part_1_014);
				front6.setImageResource(R.drawable.pain_part_1_015);
				front7.setImageResource(R.drawable.pain_part_1_018);
				front8.setImageResource(R.drawable.pain_part_1_025);
				front9.setImageResource(R.drawable.pain_part_1_028);
				front10.setImageResource(R.drawable.pain_part_1_040);
				front11.setImageResource(R.drawable.pain_part_1_043);
				front12.setImageResource(R.drawable.pain_part_1_016);
				front13.setImageResource(R.drawable.pain_part_1_017);
				front14.setImageResource(R.drawable.pain_part_1_026);
				front15.setImageResource(R.drawable.pain_part_1_027);
				front16.setImageResource(R.drawable.pain_part_1_034);
				front17.setImageResource(R.drawable.pain_part_1_041);
				front18.setImageResource(R.drawable.pain_part_1_042);
				front19.setImageResource(R.drawable.pain_part_1_051);
				front20.setImageResource(R.drawable.pain_part_1_052);
				front21.setImageResource(R.drawable.pain_part_1_054);
				front22.setImageResource(R.drawable.pain_part_1_055);

				front23.setImageResource(R.drawable.pain_part_2_006);
				front24.setImageResource(R.drawable.pain_part_2_007);
				front25.setImageResource(R.drawable.pain_part_2_009);
				front26.setImageResource(R.drawable.pain_part_2_011);
				front27.setImageResource(R.drawable.pain_part_2_012);
				front28.setImageResource(R.drawable.pain_part_2_019);
				front29.setImageResource(R.drawable.pain_part_2_022);
				front30.setImageResource(R.drawable.pain_part_2_029);
				front31.setImageResource(R.drawable.pain_part_2_030);
				front32.setImageResource(R.drawable.pain_part_2_036);
				front33.setImageResource(R.drawable.pain_part_2_039);
				front34.setImageResource(R.drawable.pain_part_2_020);
				front35.setImageResource(R.drawable.pain_part_2_021);
				front36.setImageResource(R.drawable.pain_part_2_023);
				front37.setImageResource(R.drawable.pain_part_2_024);
				front38.setImageResource(R.drawable.pain_part_2_031);
				front39.setImageResource(R.drawable.pain_part_2_032);
				front40.setImageResource(R.drawable.pain_part_2_037);
				front41.setImageResource(R.drawable.pain_part_2_038);
				front42.setImageResource(R.drawable.pain_part_2_048);
				front43.setImageResource(R.drawable.pain_part_2_049);
				front44.setImageResource(R.drawable.pain_part_2_057);
				front45.setImageResource(R.drawable.pain_part_2_058);

			} else {
				// Select-all branch: the flag is set so that the next shortcut tap clears.
				flag_shortcut = true;
				shortcut.setText("取 消");
				// Unlike initUI, which paints only true keys, this branch stores true for all 45
				// keys and repaints all 45 views, so the map and the images agree whatever single
				// taps came before.
				for (int i = 1; i <= 45; i++) {
					mMap.put(i, true);
				}
				// Selected images, from pain_part_3 for keys 1 to 22 and pain_part_4 for keys 23
				// to 45; these are the same drawables initUI and onClick use for true keys.
				front1.setImageResource(R.drawable.pain_part_3_003);
				front2.setImageResource(R.drawable.pain_part_3_004);
				front3.setImageResource(R.drawable.pain_part_3_010);
				front4.setImageResource(R.drawable.pain_part_3_013);
				front5.setImageResource(R.drawable.pain_part_3_014);
				front6.setImageResource(R.drawable.pain_part_3_015);
				front7.setImageResource(R.drawable.pain_part_3_018);
				front8.setImageResource(R.drawable.pain_part_3_025);
				front9.setImageResource(R.drawable.pain_part_3_028);
				front10.setImageResource(R.drawable.pain_part_3_040);
				front11.setImageResource(R.drawable.pain_part_3_043);
				front12.setImageResource(R.drawable.pain_part_3_016);
				front13.setImageResource(R.drawable.pain_part_3_017);
				front14.setImageResource(R.drawable.pain_part_3_026);
				front15.setImageResource(R.drawable.pain_part_3_027);
				front16.setImageResource(R.drawable.pain_part_3_034);
				front17.setImageResource(R.drawable.pain_part_3_041);
				front18.setImageResource(R.drawable.pain_part_3_042);
				front19.setImageResource(R.drawable.pain_part_3_051);
				front20.setImageResource(R.drawable.pain_part_3_052);
				front21.setImageResource(R.drawable.pain_part_3_054);
				front22.setImageResource(R.drawable.pain_part_3_055);

				front23.setImageResource(R.drawable.pain_part_4_006);
				front24.setImageResource(R.drawable.pain_part_4_007);
				front25.setImageResource(R.drawable.pain_part_4_009);
				front26.setImageResource(R.drawable.pain_part_4_011);
				front27.setImageResource(R.drawable.pain_part_4_012);
				front28.setImageResource(R.drawable.pain_part_4_019);
				front29.setImageResource(R.drawable.pain_part_4_022);
				front30.setImageResource(R.drawable.pain_part_4_029);
				front31.setImageResource(R.drawable.pain_part_4_030);
				front32.setImageResource(R.drawable.pain_part_4_036);
				front33.setImageResource(R.drawable.pain_part_4_039);
				front34.setImageResource(R.drawable.pain_part_4_020);
				front35.setImageResource(R.drawable.pain_part_4_021);
				front36.setImageResource(R.drawable.pain_part_4_023);
				front37.setImageResource(R.drawable.pain_part_4_024);
				front38.setImageResource(R.drawable.pain_part_4_031);
				front39.setImageResource(R.drawable.pain_part_4_032);
				front40.setImageResource(R.drawable.pain_part_4_037);
				front41.setImageResource(R.drawable.pain_part_4_038);
				front42.setImageResource(R.drawable.pain_part_4_048);
				front43.setImageResource(R.drawable.pain_part_4_049);
				front44.setImageResource(R.drawable.pain_part_4_057);
				front45.setImageResource(R.drawable.pain_part_4_058);
			}
			// A click on any view id without a case leaves both the map and the images unchanged.
			break;
		}
	}
}
