/*
 * Lets the user pick one value from 0 to 10 by tapping either one of six face labels or one of
 * eleven scale images, and records the choice as a decimal string in a static field. onCreateView
 * inflates the layout and hands it to initview, which looks up all seventeen views and registers
 * this fragment as the one click listener for every one of them. onClick then repaints every one
 * of those views: the tapped item and its partner on the other row get the drawable whose name
 * ends in _1, and the rest get their plain drawable. It then stores the chosen number in
 * face_scale. That public static field is the only state kept outside the views, so it can be read
 * without a reference to this fragment and keeps its value when the view is rebuilt.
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

/**
 * Acts as its own View.OnClickListener so that a single switch in onClick serves both rows. The
 * view fields are assigned only in initview, so onClick relies on onCreateView having run first
 * for the current view.
 */
public class Fm_Assess extends Fragment implements View.OnClickListener {
    /**
     * Six tappable labels, each showing its picture as a top compound drawable. In the order face1
     * to face6 they store the even values "0", "2", "4", "6", "8" and "10" when tapped, as
     * assigned in onClick.
     */
    private TextView face1, face2, face3, face4, face5, face6;
    /**
     * Eleven images whose index matches the value they record: tapping scaleN stores the string
     * form of N, so scale0 gives "0" and scale10 gives "10". Unlike the faces, they are repainted
     * with setImageResource.
     */
    private ImageView scale0, scale1, scale2, scale3, scale4, scale5, scale6, scale7, scale8, scale9, scale10;
    /**
     * Last selected value, from "0" to "10", written only in onClick. Being static, it is one
     * value shared by every instance of the class and it outlives any single view. As a String
     * field it is null until the first tap after the class loads, so readers must allow for null.
     */
    public static String face_scale;

    /**
     * Builds the fragment's view from R.layout.fm_assess and binds its controls before handing the
     * view to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment method's return value is ignored; the view inflated on the next line
        // is the one this method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the root's layout parameters resolve against the
        // parent.
        View view = inflater.inflate(R.layout.fm_assess, container, false);
        // Binding must happen before the view is returned, because onClick uses every view field
        // directly. After a rebuild the pictures start as the layout defines them, not from the
        // current face_scale.
        initview(view);

        return view;
    }

    /**
     * Looks up each of the seventeen views by id and routes its taps to onClick. The casts assume
     * the layout declares the face ids as TextView (or a subclass) and the scale ids as ImageView;
     * a mismatch throws ClassCastException here. An id absent from the layout yields null and
     * fails on the following setOnClickListener call.
     */
    private void initview(View view) {
        // Each lookup is paired with its listener registration, so a view that is bound is also
        // clickable.
        face1 = (TextView) view.findViewById(R.id.fm_assess_face1);
        face1.setOnClickListener(this);
        face2 = (TextView) view.findViewById(R.id.fm_assess_face2);
        face2.setOnClickListener(this);
        face3 = (TextView) view.findViewById(R.id.fm_assess_face3);
        face3.setOnClickListener(this);
        face4 = (TextView) view.findViewById(R.id.fm_assess_face4);
        face4.setOnClickListener(this);
        face5 = (TextView) view.findViewById(R.id.fm_assess_face5);
        face5.setOnClickListener(this);
        face6 = (TextView) view.findViewById(R.id.fm_assess_face6);
        face6.setOnClickListener(this);

        // The scale row must be ImageViews because onClick changes their picture through
        // setImageResource rather than through compound drawables.
        scale0 = (ImageView) view.findViewById(R.id.fm_assess_scale0);
        scale0.setOnClickListener(this);
        scale1 = (ImageView) view.findViewById(R.id.fm_assess_scale1);
        scale1.setOnClickListener(this);
        scale2 = (ImageView) view.findViewById(R.id.fm_assess_scale2);
        scale2.setOnClickListener(this);
        scale3 = (ImageView) view.findViewById(R.id.fm_assess_scale3);
        scale3.setOnClickListener(this);
        scale4 = (ImageView) view.findViewById(R.id.fm_assess_scale4);
        scale4.setOnClickListener(this);
        scale5 = (ImageView) view.findViewById(R.id.fm_assess_scale5);
        scale5.setOnClickListener(this);
        scale6 = (ImageView) view.findViewById(R.id.fm_assess_scale6);
        scale6.setOnClickListener(this);
        scale7 = (ImageView) view.findViewById(R.id.fm_assess_scale7);
        scale7.setOnClickListener(this);
        scale8 = (ImageView) view.findViewById(R.id.fm_assess_scale8);
        scale8.setOnClickListener(this);
        scale9 = (ImageView) view.findViewById(R.id.fm_assess_scale9);
        scale9.setOnClickListener(this);
        scale10 = (ImageView) view.findViewById(R.id.fm_assess_scale10);
        scale10.setOnClickListener(this);
    }

    /**
     * Handles taps from all seventeen views. Each case writes the complete visual state of both
     * rows rather than only the changed views, so the selection stays exclusive without
     * remembering the previous choice. Dropping any reset line from a case would leave an older
     * highlight showing beside the new one.
     */
    @Override
    public void onClick(View v) {
        // There is no default branch, so an id not listed here changes neither the pictures nor
        // face_scale. Only the views wired in initview send taps to this method.
        switch (v.getId()) {
            // Face taps move in steps of two. face1 pairs with scale0, highlights both, and stores
            // "0".
            case R.id.fm_assess_face1:
                // The four arguments are left, top, right and bottom resource ids, and 0 clears
                // that side. The face picture therefore always sits above the label text, and any
                // other side drawable is removed.
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003_1, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                // The scale row gets its partner highlight in the same step, so both rows always
                // agree on the current value.
                scale0.setImageResource(R.drawable.pain_reference_020_1);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                // Example: tapping face1 and then scale0 leaves the same pictures and the same
                // value "0", because both cases set identical drawables.
                face_scale = "0";
                break;
            // face2 pairs with scale2 rather than scale1, so the value jumps straight to "2".
            // Values 1 and 3 can be picked only from the scale row.
            case R.id.fm_assess_face2:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004_1, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022_1);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "2";
                break;
            // face3 pairs with scale4, highlights both, and stores "4".
            case R.id.fm_assess_face3:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005_1, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024_1);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "4";
                break;
            // face4 pairs with scale6 and stores "6". Its highlighted picture is the one named
            // 007_1, matching the plain 007 that the other branches give face4.
            case R.id.fm_assess_face4:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007_1, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026_1);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "6";
                break;
            // face5 pairs with scale8 and stores "8".
            case R.id.fm_assess_face5:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008_1, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028_1);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "8";
                break;
            // face6 pairs with scale10 and stores "10", the top of the range.
            case R.id.fm_assess_face6:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009_1, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030_1);
                face_scale = "10";
                break;
            // From here the scale row drives the choice. Each scaleN stores "N" and highlights one
            // face picked by range; scale0 alone maps to face1.
            case R.id.fm_assess_scale0:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003_1, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020_1);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "0";
                break;
            // scale1, scale2 and scale3 all highlight face2, so one face covers several scale
            // steps. This is the only case that highlights scale1.
            case R.id.fm_assess_scale1:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004_1, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021_1);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                // An odd value such as this one can be reached only through the scale row, since
                // face taps store only even numbers.
                face_scale = "1";
                break;
            // Ends in the same state as the face2 case: face2 and scale2 highlighted and "2"
            // stored.
            case R.id.fm_assess_scale2:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004_1, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022_1);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "2";
                break;
            // Last of the three steps shown with face2; scale3 stores "3" while face2 stays
            // highlighted.
            case R.id.fm_assess_scale3:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004_1, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023_1);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "3";
                break;
            // scale4 switches the face highlight to face3 and matches the face3 case exactly,
            // storing "4".
            case R.id.fm_assess_scale4:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005_1, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024_1);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "4";
                break;
            // scale5 and scale6 both highlight face4. scale5 is the only way to store "5".
            case R.id.fm_assess_scale5:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007_1, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025_1);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "5";
                break;
            // Matches the face4 case exactly: face4 and scale6 highlighted and "6" stored.
            case R.id.fm_assess_scale6:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007_1, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026_1);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "6";
                break;
            // scale7 and scale8 both highlight face5. scale7 is the only way to store "7".
            case R.id.fm_assess_scale7:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008_1, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027_1);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "7";
                break;
            // Matches the face5 case exactly: face5 and scale8 highlighted and "8" stored.
            case R.id.fm_assess_scale8:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008_1, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028_1);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "8";
                break;
            // scale9 and scale10 both highlight face6. scale9 is the only way to store "9".
            case R.id.fm_assess_scale9:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009_1, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029_1);
                scale10.setImageResource(R.drawable.pain_reference_030);
                face_scale = "9";
                break;
            // Matches the face6 case exactly: face6 and scale10 highlighted and "10" stored.
            case R.id.fm_assess_scale10:
                face1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_003, 0, 0);
                face2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_004, 0, 0);
                face3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_005, 0, 0);
                face4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_007, 0, 0);
                face5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_008, 0, 0);
                face6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pain_reference_009_1, 0, 0);
                scale0.setImageResource(R.drawable.pain_reference_020);
                scale1.setImageResource(R.drawable.pain_reference_021);
                scale2.setImageResource(R.drawable.pain_reference_022);
                scale3.setImageResource(R.drawable.pain_reference_023);
                scale4.setImageResource(R.drawable.pain_reference_024);
                scale5.setImageResource(R.drawable.pain_reference_025);
                scale6.setImageResource(R.drawable.pain_reference_026);
                scale7.setImageResource(R.drawable.pain_reference_027);
                scale8.setImageResource(R.drawable.pain_reference_028);
                scale9.setImageResource(R.drawable.pain_reference_029);
                scale10.setImageResource(R.drawable.pain_reference_030_1);
                // The value is kept as text, so readers compare or parse strings. "10" is the only
                // two-character value.
                face_scale = "10";
                break;
        }
    }
}
