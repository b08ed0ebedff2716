/*
 * Shows and saves one pain assessment for a patient: score, degree, site, quality, duration,
 * eleven nursing measures, two medication entries each with a time and a route, and the outcome.
 * onCreate reads the "flag_nurse" extra. When it is true, the form starts fresh through
 * initview_add. Otherwise every widget is filled from the passed Patient_DataUtil record through
 * initview_update. initview wires the main layout, initface builds the face-scale popup, and
 * onClick handles every click, including the save that inserts a patient_message row and updates
 * the patient table. A Handler on the main thread runs a one-second clock and enables flag_doc
 * shortly after start-up. From then on, edits stamp the current nurse's name into the section's
 * label.
 */
package com.sellatix.tianjin.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sellatix.tianjin.R;
import com.sellatix.tianjin.db.DBcreate_Util;
import com.sellatix.tianjin.util.Patient_DataUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One onClick serves every clickable view, both on the main layout and inside the three popups,
 * dispatching on the view id.
 */
@SuppressLint({ "ResourceAsColor", "InlinedApi" })
public class AssessActivity extends Activity implements View.OnClickListener {
	// The eleven scale images sit in the face popup; scaleN stands for score N, from 0 to 10.
	private ImageView mReturn, mChart_Image, assess_face;
	private ImageView  scale0, scale1, scale2, scale3, scale4;
	private ImageView  scale5, scale6, scale7, scale8, scale9, scale10;
	private Button mSave;
	// pop3 holds the face scale, pop_drug1 the pain-medication entry and pop_drug2 the
	// PCA-medication entry; all three are built once and reused.
	private PopupWindow pop3, pop_drug1, pop_drug2;
	// Eleven toggle buttons for nursing measures; whether each is selected is kept in the matching
	// measure_strN field, not in the view.
	private TextView measure_tv1, measure_tv2, measure_tv3, measure_tv4, measure_tv5, measure_tv6,
			measure_tv7, measure_tv8, measure_tv9, measure_tv10, measure_tv11;
	// Each label shows the prefix "责任护士:" plus a nurse name, for the assessment, measure and
	// result sections in that order. On save the prefix is stripped and the rest is stored.
	private TextView mName, mDoctor1, mDoctor2, mDoctor3;
	// et_grade and mFraction_et mirror each other: a watcher on either copies a differing value
	// into the other, and both derive the degree text.
	private EditText mPart,mFraction_et,et_grade,et_degree, other_et;
	private Spinner mPac_sp, mPain_sp, mResult_sp;
	private Spinner spinner1, spinner2;
	private LinearLayout layout1, layout2;
	private TextView mPain_time, mPain_drug, mPac_time, mPac_drug;
	private View view3;
	private TextView face1, face2, face3, face4, face5, face6, current_tv;
	private ImageView face_return;
	// A null measure_strN means measure N is unselected; otherwise it holds that button's text,
	// which is saved as is. face_fraction is the current score as text and is saved as both grade
	// and fraction.
	private String face_fraction, measure_str1, measure_str2, measure_str3, measure_str4,
			measure_str5, measure_str6, measure_str7, measure_str8, measure_str9, measure_str10,
			measure_str11;// assess:评估医生, measure:措施医生，result:效果医生
	// The three per-section names come from the record only in edit mode; mDoctor_home is the
	// "doctor" extra and is the name stamped when the user edits a section.
	private String assess_doc, measure_doc, result_doc, mDoctor_home;
	// flag is true for a new assessment. flag_doc stays false until a background thread sets it
	// after the DATA message, so it is volatile to make that write visible to listeners on the UI
	// thread.
	private volatile boolean flag_doc,flag;
	// 清空药物按钮
	private ImageView clear_drug1, clear_drug2;
	// 疼痛药物pop
	private Button pop_drug1_save, pop_drug1_cancel;
	// Dose fields of the pain-medication popup; drug1_et9 is free text appended unformatted at the
	// end, after drug1_et10.
	private EditText drug1_et1, drug1_et2, drug1_et3, drug1_et4, drug1_et5, drug1_et6, drug1_et7,
			drug1_et8, drug1_et9,drug1_et10;
	// pca药物pop
	private Button pop_drug2_save, pop_drug2_cancel;
	// Dose fields of the PCA popup; drug2_et8 is free text appended unformatted at the end.
	private EditText drug2_et1, drug2_et2, drug2_et3, drug2_et4, drug2_et5, drug2_et6, drug2_et7,
			drug2_et8;
	// Captured once in initview, so both time pickers open at the time the screen was created, not
	// at the time of the click.
	private Calendar calendar;
	private Patient_DataUtil data_patient;
	// Message codes for the handler: DEFAULT refreshes the clock and DATA starts the delayed
	// flag_doc switch.
	private static final int DEFAULT = 1;
	private static final int DATA = 2;
	// Outcome options. Index 0 is the "please choose" placeholder, which is also saved for new
	// assessments. Stored values are the option text, so loading matches by string.
	private String[] data_result = { "请选择", "疼痛消失", "疼痛减轻", "疼痛加重"};
	// Pain quality options for spinner1. The save writes the text at the selected index, and
	// loading searches this array for the stored text.
	String[] data1 = { "请选择", "钝痛-胀痛", "钝痛-麻痛", "钝痛-隐痛", "钝痛-酸痛", "钝痛-闷痛", "锐痛-刺痛",
			"锐痛-切割痛", "锐痛-灼痛", "锐痛-撕裂痛", "锐痛-抽搐痛", "锐痛-绞痛","其它-压榨痛","其它-跳痛","其它-牵拉痛","其它-放射痛" };
	// Pain duration options for spinner2, with the same placeholder at index 0.
	String[] data2 = { "请选择","突发性疼痛", "间歇性疼痛","周期性疼痛", "持续性疼痛" };
	// Medication route options, shared by the pain spinner and the PCA spinner through one
	// adapter.
	String[] data3 = { "请选择", "静脉用药", "口服药", "注射用药", "外用药" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or the platform rejects
		// the request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_assess);
		Intent intent = getIntent();
		// flag has to be set before initview, because initview reads it to hide two sections.
		flag =intent.getBooleanExtra("flag_nurse", false);
		// All views are looked up here, so initview must run before initview_add or
		// initview_update writes into them.
		initview();
		if (flag) 
		{
			// New-assessment mode takes only the patient record and the current nurse name; the
			// measure and result sections stay hidden.
			data_patient = (Patient_DataUtil) intent.getSerializableExtra("data_patient");
			mDoctor_home = intent.getStringExtra("doctor");
			initview_add();
		}
		else
		{	
			data_patient = (Patient_DataUtil) intent.getSerializableExtra("data_patient");
			// In edit mode the three section labels first show the names stored with the record,
			// not the current user.
			assess_doc = data_patient.getAssess_doc();
			measure_doc = data_patient.getMeasure_doc();
			result_doc = data_patient.getForm_doc();
			mDoctor_home = intent.getStringExtra("doctor");
			initview_update();
			// With "flag_sum" set, the form opens read-only for saving: the save button gets a
			// different background and is disabled.
			boolean sum = intent.getBooleanExtra("flag_sum", false);
			if (sum) {
				mSave.setBackgroundResource(R.drawable.pain_evaluate_0010_1);
				mSave.setEnabled(false);
			}
		}
		// The face popup is built after both fill paths; nothing in them touches the popup views.
		initface();
		// Starts the delayed flag_doc switch only after the initial fill, so callbacks fired by
		// the fill itself do not replace the loaded nurse names.
		handler.obtainMessage(DATA).sendToTarget();// 发送消息
	}

	// Inflates the face-scale popup and registers this activity for its close button, its six face
	// labels and its eleven score images. Choosing one only updates face_fraction and the
	// highlights; the close button copies the score into the form.
	private void initface() {
		view3 = getLayoutInflater().inflate(R.layout.face_pop, null);
		pop3 = new PopupWindow(view3, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pop3.setFocusable(true);
		pop3.setOutsideTouchable(true);
		pop3.update();
		// A non-null background is what lets the outside-touch setting dismiss the window on older
		// platform versions.
		pop3.setBackgroundDrawable(new BitmapDrawable());
		face_return = (ImageView) view3.findViewById(R.id.face_return);
		face_return.setOnClickListener(this);
		face1 = (TextView) view3.findViewById(R.id.face_pop1);
		face1.setOnClickListener(this);
		face2 = (TextView) view3.findViewById(R.id.face_pop2);
		face2.setOnClickListener(this);
		face3 = (TextView) view3.findViewById(R.id.face_pop3);
		face3.setOnClickListener(this);
		face4 = (TextView) view3.findViewById(R.id.face_pop4);
		face4.setOnClickListener(this);
		face5 = (TextView) view3.findViewById(R.id.face_pop5);
		face5.setOnClickListener(this);
		face6 = (TextView) view3.findViewById(R.id.face_pop6);
		face6.setOnClickListener(this);
		// Each scale image gives the score equal to its suffix; the face highlighted alongside it
		// is chosen by band in onClick.
		scale0 = (ImageView) view3.findViewById(R.id.face_scale0);
		scale0.setOnClickListener(this);
		scale1 = (ImageView) view3.findViewById(R.id.face_scale1);
		scale1.setOnClickListener(this);
		scale2 = (ImageView) view3.findViewById(R.id.face_scale2);
		scale2.setOnClickListener(this);
		scale3 = (ImageView) view3.findViewById(R.id.face_scale3);
		scale3.setOnClickListener(this);
		scale4 = (ImageView) view3.findViewById(R.id.face_scale4);
		scale4.setOnClickListener(this);
		scale5 = (ImageView) view3.findViewById(R.id.face_scale5);
		scale5.setOnClickListener(this);
		scale6 = (ImageView) view3.findViewById(R.id.face_scale6);
		scale6.setOnClickListener(this);
		scale7 = (ImageView) view3.findViewById(R.id.face_scale7);
		scale7.setOnClickListener(this);
		scale8 = (ImageView) view3.findViewById(R.id.face_scale8);
		scale8.setOnClickListener(this);
		scale9 = (ImageView) view3.findViewById(R.id.face_scale9);
		scale9.setOnClickListener(this);
		scale10 = (ImageView) view3.findViewById(R.id.face_scale10);
		scale10.setOnClickListener(this);
	}
	// Copies a stored assessment into every widget of the form. It runs while flag_doc is still
	// false, so the watchers and spinner callbacks it triggers leave the loaded nurse labels
	// alone.
	private void initview_update() {// ---------------------评估数据表中一行
		face_fraction = data_patient.getGrade();// 疼痛分数赋值给face_fraction
		mName.setText(data_patient.getName());// 赋姓名
		mPart.setText(data_patient.getPart());// 疼痛部位
		// Editing the site counts as an assessment-section change and stamps the current nurse
		// into the first label once flag_doc is on.
		mPart.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor1.setText("责任护士:"+mDoctor_home);
				}
			}
		});
		
		
		// Setting the grade fires its watcher, which writes a derived degree and copies the value
		// to mFraction_et. The next line then replaces the degree with the stored text.
		et_grade.setText(face_fraction);// 疼痛评分
		et_degree.setText(data_patient.getDegree());// 疼痛程度
		// Each label shows the stored nurse of that section; a later edit in a section replaces
		// only that section's label.
		mDoctor1.setText("责任护士:" + assess_doc);
		mDoctor2.setText("责任护士:" + measure_doc);
		mDoctor3.setText("责任护士:" + result_doc);
		// Finds the spinner index whose text equals the stored value. When nothing matches, the
		// spinner keeps index 0, the placeholder. The stored value must be non-null, because
		// equals is called on it.
		int i = 0;
		while (i < data1.length)
		{
			if (data_patient.getQuality().equals(data1[i])) // _性质
			{
				spinner1.setSelection(i);// 设置选择器从数据库选择相应选项
				break;
			}
			i++;
		}
		i = 0;
		while (i < data2.length) 
		{
			if (data_patient.getDuration().equals(data2[i])) // _持续时间
			{
				spinner2.setSelection(i);// 设置选择器
				break;
			}
			i++;
		}
		// A non-null stored measure marks its toggle as selected with the highlighted drawable and
		// white text. The value is kept in measure_strN, so saving without touching the button
		// writes it back unchanged.
		measure_str1 = data_patient.getComfort();// ---一共是11个疼痛措施按钮按钮状态赋值，缺省为空
		if (measure_str1 != null) 
		{
			measure_tv1.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv1.setTextColor(getResources().getColor(R.color.white));// 字体白色
		}
		measure_str2 = data_patient.getExplain();
		if (measure_str2 != null) {
			measure_tv2.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv2.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str3 = data_patient.getRest();
		if (measure_str3 != null) {
			measure_tv3.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv3.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str4 = data_patient.getPut();
		if (measure_str4 != null) {
			measure_tv4.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv4.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str5 = data_patient.getMind();
		if (measure_str5 != null) {
			measure_tv5.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv5.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str6 = data_patient.getCode();
		if (measure_str6 != null) {
			measure_tv6.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv6.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str7 = data_patient.getHot();
		if (measure_str7 != null) {
			measure_tv7.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv7.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str8 = data_patient.getPhysics();
		if (measure_str8 != null) {
			measure_tv8.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv8.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str9 = data_patient.getProd();
		if (measure_str9 != null) {
			measure_tv9.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv9.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str10 = data_patient.getInform();
		if (measure_str10 != null) {
			measure_tv10.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv10.setTextColor(getResources().getColor(R.color.white));
		}
		measure_str11 = data_patient.getRefuse();
		if (measure_str11 != null) {
			measure_tv11.setBackgroundResource(R.drawable.pain_evaluate_0006);
			measure_tv11.setTextColor(getResources().getColor(R.color.white));
		}
		// Concatenating with "" turns whatever the getters return into text for the TextViews.
		mPain_time.setText(data_patient.getTime1() + "");
		mPac_time.setText(data_patient.getTime2() + "");// 给用药时间赋值
		other_et.setText(data_patient.getMeasure_other()+"");
		// Both route spinners are matched against the same route array, because they share one
		// adapter.
		i = 0;
		while (i < data3.length) 
		{// 用药途径的赋值
			if (data_patient.getRoad1().equals(data3[i])) 
			{
				mPain_sp.setSelection(i);
				break;
			}
			i++;
		}
		i = 0;
		while (i < data3.length) 
		{
			if (data_patient.getRoad2().equals(data3[i])) 
			{
				mPac_sp.setSelection(i);
				break;
			}
			i++;
		}
		// The outcome spinner is matched against data_result the same way; without a match it
		// stays on the placeholder.
		i = 0;
		while (i < data_result.length) 
		{
			if (data_patient.getEffect().equals(data_result[i])) 
			{
				mResult_sp.setSelection(i);
				break;
			}
			i++;
		}
		// mFraction_et is given the same text et_grade already holds, so both watchers find the
		// two equal and stop copying.
		mFraction_et.setText(face_fraction);// 最后评分
		// The raw '#'-separated drug strings are kept for saving, while the labels show them with
		// every '#' removed.
		pop_drugPain = data_patient.getDrug1();// 疼痛药物
		pop_drugPca = data_patient.getDrug2();// pca药物
		mPain_drug.setText(data_patient.getDrug1().replace("#", ""));
		mPac_drug.setText(data_patient.getDrug2().replace("#", ""));
	}

	// For a new assessment only the name and the first two nurse labels are filled, both with the
	// current user. The result label is not set here.
	private void initview_add() {
		mName.setText(data_patient.getName());
		mDoctor1.setText("责任护士:" + mDoctor_home);
		mDoctor2.setText("责任护士:" + mDoctor_home);
	}
	// Looks up the main views, attaches adapters and listeners, starts the clock thread and builds
	// the two drug popups. Every listener that stamps a nurse name checks flag_doc first.
	private void initview() {
		calendar = Calendar.getInstance();
		spinner1 = (Spinner) findViewById(R.id.assess_sp1);
		// Spinner positions index directly into data1; the save relies on that, writing
		// data1[position].
		final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, 
				android.R.layout.simple_list_item_1, data1);
		spinner1.setAdapter(adapter1);
		// A Spinner reports a selection after layout and after setSelection as well as on user
		// picks, so the flag_doc check keeps those early callbacks from stamping the current
		// nurse.
		spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				if (flag_doc) {
					mDoctor1.setText("责任护士:"+mDoctor_home);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Duration changes also belong to the assessment section, so they stamp the first label.
		spinner2 = (Spinner) findViewById(R.id.assess_sp2);// 指定下拉框
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, data2);
		spinner2.setAdapter(adapter2);
		spinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				if (flag_doc) {
					mDoctor1.setText("责任护士:"+mDoctor_home);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});//在评估中显示责任护士
		mReturn = (ImageView) findViewById(R.id.assess_return);//加返回按钮
		mReturn.setOnClickListener(this);
		layout1 = (LinearLayout) findViewById(R.id.assess_layout1);
		layout2 = (LinearLayout) findViewById(R.id.assess_layout2);
		// A new assessment hides these two sections, and the save then writes "请选择" as the effect.
		if (flag) {
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.GONE);
		}
		mChart_Image = (ImageView) findViewById(R.id.assess_image);//加图片按钮
		mChart_Image.setOnClickListener(this);
		assess_face = (ImageView) findViewById(R.id.assess_face);//加笑脸按钮的布局,跳到笑脸的布局
		assess_face.setOnClickListener(this);
		et_grade = (EditText) findViewById(R.id.assess_grade);//疼痛评分由笑脸布局传来
		et_degree = (EditText) findViewById(R.id.assess_degree);//疼痛程度由分数传递过来
		mPart = (EditText) findViewById(R.id.assess_part);
		mName = (TextView) findViewById(R.id.assess_name);//评估表中显示姓名
		mDoctor1 = (TextView) findViewById(R.id.assess_doctor1);//显示责任护士
		mDoctor2 = (TextView) findViewById(R.id.assess_doctor2);
		mDoctor3 = (TextView) findViewById(R.id.assess_doctor3);
		measure_tv1 = (TextView) findViewById(R.id.assess_tv1);//按钮，舒适护理
		measure_tv1.setOnClickListener(this);
		measure_tv2 = (TextView) findViewById(R.id.assess_tv2);// 按钮
		measure_tv2.setOnClickListener(this);
		measure_tv3 = (TextView) findViewById(R.id.assess_tv3);// 按钮
		measure_tv3.setOnClickListener(this);
		measure_tv4 = (TextView) findViewById(R.id.assess_tv4);// 按钮
		measure_tv4.setOnClickListener(this);
		measure_tv5 = (TextView) findViewById(R.id.assess_tv5);// 按钮
		measure_tv5.setOnClickListener(this);
		measure_tv6 = (TextView) findViewById(R.id.assess_tv6);// 按钮
		measure_tv6.setOnClickListener(this);
		measure_tv7 = (TextView) findViewById(R.id.assess_tv7);// 按钮
		measure_tv7.setOnClickListener(this);
		measure_tv8 = (TextView) findViewById(R.id.assess_tv8);// 按钮
		measure_tv8.setOnClickListener(this);
		measure_tv9 = (TextView) findViewById(R.id.assess_tv9);// 按钮
		measure_tv9.setOnClickListener(this);
		measure_tv10 = (TextView) findViewById(R.id.assess_tv10);// 按钮
		measure_tv10.setOnClickListener(this);
		measure_tv11 = (TextView) findViewById(R.id.assess_tv11);// 按钮
		measure_tv11.setOnClickListener(this);
		mSave = (Button) findViewById(R.id.assess_save);//保存按钮
		mSave.setOnClickListener(this);
		mPain_time = (TextView) findViewById(R.id.assess_time1);
		mPain_time.setOnClickListener(this);
		// Changing the pain-medication time counts as a measure-section edit and stamps the second
		// label.
		mPain_time.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}
		});
		mPain_drug = (TextView) findViewById(R.id.assess_drug1);// 疼痛药物
		mPain_drug.setOnClickListener(this);
		// The drug label changes both on popup save and on clear, and either change stamps the
		// measure nurse.
		mPain_drug.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}
		});
		mPain_sp = (Spinner) findViewById(R.id.assess_road1);// 药物途径
		// One adapter backs both route spinners, so they always offer the same options as data3.
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, data3);
		mPain_sp.setAdapter(adapter3);
		mPain_sp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		mPac_time = (TextView) findViewById(R.id.assess_time2);
		mPac_time.setOnClickListener(this);
		// The PCA time and the PCA drug label below stamp the measure section the same way.
		mPac_time.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}
		});
		mPac_drug = (TextView) findViewById(R.id.assess_drug2);// PCA用药
		mPac_drug.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}
		});
		mPac_drug.setOnClickListener(this);// 点击弹出PCA药物窗口
		mPac_sp = (Spinner) findViewById(R.id.assess_road2);
		mPac_sp.setAdapter(adapter3);
		mPac_sp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Outcome changes stamp the third label, the result section.
		mResult_sp = (Spinner) findViewById(R.id.assess_result);// 疼痛效果
		mResult_sp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				 if (flag_doc) {
					mDoctor3.setText("责任护士:"+mDoctor_home);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, data_result);
		mResult_sp.setAdapter(adp);
		mFraction_et = (EditText)findViewById(R.id.assess_point);//最后评分
		// Updated by the handler's DEFAULT message, not from the clock thread itself, because
		// views may only be touched on the UI thread.
		current_tv = (TextView) findViewById(R.id.assess_current);//显示当前时间
		// A background loop posts DEFAULT once a second so the handler can update current_tv on
		// the UI thread. It ends once onDestroy sets clock_stop.
		new Thread()
		{
			public void run() 
			{
				super.run();
				while(!clock_stop)
				{
					try 
					{
						// The message goes to the handler, which was built on the main thread, so
						// its handleMessage runs there once per loop.
						handler.obtainMessage(DEFAULT).sendToTarget();
						sleep(1000);
					} catch (InterruptedException e) 
					{
						start();
						e.printStackTrace();
					}
				}
			}
		}.start();
		// The pain-medication popup is inflated once; its dose fields keep their text between
		// openings, so saving again rebuilds the full string from all of them.
		View view1 = getLayoutInflater().inflate(R.layout.drug_pop, null);//疼痛药物弹窗口
		pop_drug1 = new PopupWindow(view1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pop_drug1.setFocusable(true);
		pop_drug1.setOutsideTouchable(true);
		pop_drug1.update();
		pop_drug1.setBackgroundDrawable(new BitmapDrawable());
		pop_drug1_save = (Button) view1.findViewById(R.id.drug_pop_save);
		pop_drug1_save.setOnClickListener(this);
		pop_drug1_cancel = (Button) view1.findViewById(R.id.drug_pop_cancel);
		pop_drug1_cancel.setOnClickListener(this);
		drug1_et1 = (EditText) view1.findViewById(R.id.drug1_et1);// 莫比可
		drug1_et2 = (EditText) view1.findViewById(R.id.drug1_et2);// 西乐葆
		drug1_et3 = (EditText) view1.findViewById(R.id.drug1_et3);// 尼美舒利
		drug1_et4 = (EditText) view1.findViewById(R.id.drug1_et4);// 泰勒宁
		drug1_et5 = (EditText) view1.findViewById(R.id.drug1_et5);// 去痛片
		drug1_et6 = (EditText) view1.findViewById(R.id.drug1_et6);// 盐酸曲马多缓释片
		drug1_et7 = (EditText) view1.findViewById(R.id.drug1_et7);// 舒筋定痛胶囊
		drug1_et8 = (EditText) view1.findViewById(R.id.drug1_et8);// 丁丙诺啡
		// Free-text field whose content is appended last and without a name or unit.
		drug1_et9 = (EditText) view1.findViewById(R.id.drug1_et9);// 其他
		drug1_et10 = (EditText) view1.findViewById(R.id.drug1_et10);//依托考昔
		View view2 = getLayoutInflater().inflate(R.layout.drugpca_pop, null);//PCA药物弹窗口
		pop_drug2 = new PopupWindow(view2, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pop_drug2.setFocusable(true);
		pop_drug2.setOutsideTouchable(true);
		pop_drug2.update();
		pop_drug2.setBackgroundDrawable(new BitmapDrawable());
		pop_drug2_save = (Button) view2.findViewById(R.id.drugpac_pop_save);
		pop_drug2_save.setOnClickListener(this);
		pop_drug2_cancel = (Button) view2.findViewById(R.id.drugpac_pop_cancel);
		pop_drug2_cancel.setOnClickListener(this);
		drug2_et1 = (EditText) view2.findViewById(R.id.pca_pop1);// 曲马多注射液
		drug2_et2 = (EditText) view2.findViewById(R.id.pca_pop2);// 喷他佐辛
		drug2_et3 = (EditText) view2.findViewById(R.id.pca_pop3);// 凯纷
		drug2_et4 = (EditText) view2.findViewById(R.id.pca_pop4);// 哌替啶注射液
		drug2_et5 = (EditText) view2.findViewById(R.id.pca_pop5);// 丙帕他莫
		drug2_et6 = (EditText) view2.findViewById(R.id.pca_pop6);// 特耐
		drug2_et7 = (EditText) view2.findViewById(R.id.pca_pop7);// 布桂嗪注射液
		drug2_et8 = (EditText) view2.findViewById(R.id.pca_pop8);// 其他
		//疼痛评分

		et_grade.addTextChangedListener(new TextWatcher() 
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) 
			{
			}
			
			// Runs on every change to the grade, including the ones made by code.
			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor1.setText("责任护士:"+mDoctor_home);
				}
				// Maps the grade to a degree: 0 gives "无痛" and also clears the site, quality and
				// duration; 1 to 3 gives "轻度疼痛"; 4 to 6 gives "中度疼痛"; anything else, including
				// values above 6 or below 0, gives "重度疼痛". For example, "5" yields "中度疼痛". Text
				// that is not an integer makes parseInt throw.
				String cont = et_grade.getText().toString().trim();
				if (!cont.equals("")) {
					int ct = Integer.parseInt(cont);
					if (ct == 0) {
						et_degree.setText("无痛");
						mPart.setText("");
						spinner1.setSelection(0);
						spinner2.setSelection(0);
					} else if (ct <= 3 && ct > 0) {
						et_degree.setText("轻度疼痛");
					} else if (ct <= 6 && ct > 3) {
						et_degree.setText("中度疼痛");
					} else {
						et_degree.setText("重度疼痛");
					}
				} else {
					et_degree.setText("");
				}

				// Keeps the two score fields equal. Typing "7" here while mFraction_et holds ""
				// sets face_fraction to "7" and copies it across. That copy fires mFraction_et's
				// watcher, which sees equal texts and stops.
				if (!mFraction_et.getText().toString().trim().equals(et_grade.getText().toString().trim())) 
				{
					face_fraction = s.toString().trim();
					mFraction_et.setText(face_fraction);
				}
			}
		});

		mFraction_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) 
			{
			}

			// An edit to the final score stamps the result-section nurse.
			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor3.setText("责任护士:"+mDoctor_home);
				}
				// The degree is first derived from et_grade, not from this field. If this field
				// changed to "8" while et_grade holds "5", the degree becomes "中度疼痛". The copy
				// below then sets et_grade to "8", whose watcher corrects it to "重度疼痛".
				String cont = et_grade.getText().toString().trim();
				if (!cont.equals("")) {
					int ct = Integer.parseInt(cont);
					if (ct == 0) {
						et_degree.setText("无痛");
					} else if (ct <= 3 && ct > 0) {
						et_degree.setText("轻度疼痛");
					} else if (ct <= 6 && ct > 3) {
						et_degree.setText("中度疼痛");
					} else {
						et_degree.setText("重度疼痛");
					}
				} else {
					et_degree.setText("");
				}
				// The reverse copy of the mirror, which also updates face_fraction, so the saved
				// grade follows whichever field was edited last.
				if (!mFraction_et.getText().toString().trim().equals(et_grade.getText().toString().trim())) {
					face_fraction = s.toString().trim();
					et_grade.setText(face_fraction);
				}

			}
		});
		// The clear buttons empty both the stored drug string and its label; see the matching
		// cases in onClick.
		clear_drug1 = (ImageView) findViewById(R.id.assess_drug1_clear);
		clear_drug1.setOnClickListener(this);
		clear_drug2 = (ImageView) findViewById(R.id.assess_drug2_clear);
		clear_drug2.setOnClickListener(this);
		
		other_et = (EditText)findViewById(R.id.assess_other);
		// Free-text measure edits stamp the measure-section nurse.
		other_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (flag_doc) {
					mDoctor2.setText("责任护士:"+mDoctor_home);
				}
			}
		});
		
	}

	// Dispatches on view id for the main form, the two drug popups and the face popup.
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.assess_return:// 返回
			finish();
			break;
		// Resets static state on Fm_Assess and Fm_Part, then opens ChartActivity with the current
		// site text as "numberStr". Its result comes back in onActivityResult as "part" and
		// "face_scale".
		case R.id.assess_image:// 小疼痛图标
			Intent intent = new Intent(AssessActivity.this, ChartActivity.class);
			Fm_Assess.face_scale = null;
			Fm_Part.mMap.clear();
			intent.putExtra("numberStr", mPart.getText().toString().trim());
			startActivityForResult(intent, 0);//跳转到ChartActivity
			break;
		// Clicking any measure toggle always stamps the current nurse, without checking flag_doc,
		// because it can only come from the user. Selecting copies the button text into
		// measure_str1; deselecting sets it back to null.
		case R.id.assess_tv1:// 疼痛措施1，切换选中状态
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str1 == null) {
				measure_tv1.setBackgroundResource(R.drawable.pain_evaluate_0006);// 选中状态
				measure_tv1.setTextColor(getResources().getColor(R.color.white));// 字白
				measure_str1 = measure_tv1.getText().toString();// 获得1号按钮的疼痛措施
			} else {
				measure_tv1.setBackgroundResource(R.drawable.pain_evaluate_0005);// 未选中状态
				measure_str1 = null;// 取消选中
				measure_tv1.setTextColor(getResources().getColor(android.R.color.black));// 字黑色
			}
			break;
		case R.id.assess_tv2:// 疼痛措施2
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str2 == null) {
				measure_tv2.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_tv2.setTextColor(getResources().getColor(R.color.white));
				measure_str2 = measure_tv2.getText().toString();
			} else {
				measure_tv2.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str2 = null;
				measure_tv2.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv3:// 疼痛措施3
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str3 == null) {
				measure_tv3.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str3 = measure_tv3.getText().toString();
				measure_tv3.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv3.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str3 = null;
				measure_tv3.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv4:// 疼痛措施4
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str4 == null) {
				measure_tv4.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str4 = measure_tv4.getText().toString();
				measure_tv4.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv4.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str4 = null;
				measure_tv4.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv5:// 疼痛措施5
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str5 == null) {
				measure_tv5.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str5 = measure_tv5.getText().toString();
				measure_tv5.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv5.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str5 = null;
				measure_tv5.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv6:// 疼痛措施6
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str6 == null) {
				measure_tv6.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str6 = measure_tv6.getText().toString();
				measure_tv6.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv6.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str6 = null;
				measure_tv6.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv7:// 热
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str7 == null) {
				measure_tv7.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str7 = measure_tv7.getText().toString();
				measure_tv7.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv7.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str7 = null;
				measure_tv7.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv8:// 物理
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str8 == null) {
				measure_tv8.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str8 = measure_tv8.getText().toString();
				measure_tv8.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv8.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str8 = null;
				measure_tv8.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv9:// 疼痛措施9
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str9 == null) {
				measure_tv9.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str9 = measure_tv9.getText().toString();
				measure_tv9.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv9.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str9 = null;
				measure_tv9.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv10:// 知情
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str10 == null) {
				measure_tv10.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str10 = measure_tv10.getText().toString();
				measure_tv10.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv10.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str10 = null;
				measure_tv10.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		case R.id.assess_tv11:// 拒绝
			mDoctor2.setText("责任护士:"+mDoctor_home);
			if (measure_str11 == null) {
				measure_tv11.setBackgroundResource(R.drawable.pain_evaluate_0006);
				measure_str11 = measure_tv11.getText().toString();
				measure_tv11.setTextColor(getResources().getColor(R.color.white));
			} else {
				measure_tv11.setBackgroundResource(R.drawable.pain_evaluate_0005);
				measure_str11 = null;
				measure_tv11.setTextColor(getResources().getColor(android.R.color.black));
			}
			break;
		// The picker is in 24-hour mode and writes hour and minute without zero padding: 9 hours
		// and 5 minutes becomes "9:5". It starts at the time held in calendar.
		case R.id.assess_time1:// 疼痛用药时间1
			new TimePickerDialog(this, new OnTimeSetListener() {

				@Override
				public void onTimeSet(TimePicker view, int hourOfDay,int minute) {
					mPain_time.setText(hourOfDay + ":" + minute);// 设置文本时间
				}
			}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
					true).show();
			break;
		case R.id.assess_drug1:// 药物1
			// Shows the pain-medication popup centred on screen; its fields still hold the last
			// entered doses.
			pop_drug1.showAtLocation(pop_drug1_save, Gravity.CENTER, 0, 0);
			break;
		case R.id.assess_drug1_clear:// 清空1
			// Both the saved form and the shown text are cleared, so the next save writes an empty
			// drug1.
			pop_drugPain = "";
			mPain_drug.setText("");
			break;
		case R.id.assess_time2:// 时间2
			new TimePickerDialog(this, new OnTimeSetListener() {// 时间弹框小窗口

				@Override
				public void onTimeSet(TimePicker view, int hourOfDay,
						int minute) {
					mPac_time.setText(hourOfDay + ":" + minute);
				}
			}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
					true).show();
			break;
		case R.id.assess_drug2:// 药物2
			pop_drug2.showAtLocation(pop_drug2_save, Gravity.CENTER, 0, 0);
			break;
		case R.id.assess_drug2_clear:// 清空2
			pop_drugPca = "";
			mPac_drug.setText("");
			break; 
		// Opens the face popup; choices there only change face_fraction until the close button
		// copies it into the form.
		case R.id.assess_face:// 评估小图片
			pop3.showAtLocation(face_return, Gravity.CENTER, 0, 0);
			break;
		case R.id.assess_save:// 评估保存按键
			// Called before any getDB() use below.
			DBcreate_Util.getInstance(AssessActivity.this);
			// Builds one full patient_message row. Each save inserts a new row rather than
			// updating the loaded one.
			ContentValues values = new ContentValues();
			values.put("name", data_patient.getName());
			values.put("uuid", Integer.valueOf(data_patient.getUuid()));
			// Stores the label text with its "责任护士:" prefix removed, leaving just the name,
			// whether loaded or stamped.
			values.put("assess_doc",mDoctor1.getText().toString().replace("责任护士:",""));
			values.put("part", mPart.getText().toString());
			values.put("grade", face_fraction);
			values.put("degree", et_degree.getText().toString());
			values.put("measure_other", other_et.getText().toString());
			// Spinner positions index into the same arrays their adapters show, so the stored
			// value is the displayed option text.
			values.put("quality", data1[spinner1.getSelectedItemPosition()]);
			values.put("duration", data2[spinner2.getSelectedItemPosition()]);
			values.put("comfort", measure_str1);
			values.put("explain", measure_str2);
			values.put("rest", measure_str3);
			values.put("put", measure_str4);
			values.put("mind", measure_str5);
			values.put("code", measure_str6);
			values.put("hot", measure_str7);
			values.put("physics", measure_str8);
			values.put("prod", measure_str9);
			values.put("inform", measure_str10);
			values.put("refuse", measure_str11);
			values.put("measure_doc",mDoctor2.getText().toString().replace("责任护士:",""));
			values.put("time1", mPain_time.getText().toString());
			// Drug columns get the '#'-separated form built in the popups, not the label text with
			// '#' removed.
			values.put("drug1", pop_drugPain);
			values.put("road1", data3[mPain_sp.getSelectedItemPosition()]);
			values.put("time2", mPac_time.getText().toString());
			values.put("drug2", pop_drugPca);
			values.put("road2", data3[mPac_sp.getSelectedItemPosition()]);
			values.put("result_doc",mDoctor3.getText().toString().replace("责任护士:",""));
			// The save time is formatted on 24-hour fields, for example "yyyy/MM/dd HH:mm".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
			String currentTime = sdf.format(new Date(System.currentTimeMillis()));
			values.put("assess_time", currentTime);
			values.put("fraction", face_fraction);
			// New assessments have the outcome section hidden, so their effect is saved as the
			// placeholder text.
			if (!flag) {
				values.put("effect", data_result[mResult_sp.getSelectedItemPosition()]);
			} else {
				values.put("effect", "请选择");
			}
			values.put("bed", data_patient.getBed());
			values.put("hospital", data_patient.getHospital());
			DBcreate_Util.getDB().insert("patient_message", null, values);
			// Sets the patient's nurse column from the final score: below 4 gives 0, while 4 or
			// more, or an empty field, gives 1. For example, "3" gives nurse=0 and "4" gives
			// nurse=1. The SQL embeds the uuid directly in the statement text.
			if (!mFraction_et.getText().toString().trim().equals("")) {
				int face_f = Integer.parseInt(mFraction_et.getText().toString().trim());
				if (face_f < 4) {// 不放给护士
					DBcreate_Util.getDB().execSQL("update patient set nurse=0 where _id="+ data_patient.getUuid());
				}else {// 放给护士
					DBcreate_Util.getDB().execSQL("update patient set nurse=1 where _id="+ data_patient.getUuid());
				}
			}else{
				DBcreate_Util.getDB().execSQL("update patient set nurse=1 where _id="+ data_patient.getUuid());
			}
			// When face_fraction parses to less than 4, every patient_message row with this uuid
			// gets flag_derive=1, including older ones. A null or non-numeric score throws inside
			// the try and is ignored, leaving those rows as they were.
			try {
				int face_s = Integer.parseInt(face_fraction);
				if (face_s < 4) {// 评分小于4分时设置flag_derive
					DBcreate_Util.getDB().execSQL("update patient_message set flag_derive=1 where uuid="+ data_patient.getUuid());
				}
			} catch (Exception e) {
			}
			// The activity is finishing while the toast is shown, and the toast is still displayed
			// because it is queued with the system.
			finish();
			Toast.makeText(AssessActivity.this, "评估已提交", Toast.LENGTH_SHORT).show();
			break;
		case R.id.drug_pop_cancel:// 疼痛药物的关闭键1
			pop_drug1.dismiss();
			break;
		// Builds the pain-drug string in a fixed order, each entry as name#dose#unit;, with the
		// free text of drug1_et9 last. For example, "7.5" for the first drug and "5" for the
		// fourth give "莫比可#7.5#mg;泰勒宁#5#mg;", shown as "莫比可7.5mg;泰勒宁5mg;". Empty fields add
		// nothing.
		case R.id.drug_pop_save:// 疼痛药物的保存键1
			pop_drug1.dismiss();
			pop_drugPain = selectStr_MG(drug1_et1.getText().toString(), "莫比可")// #作为分隔符，显示时去掉
					+ selectStr_G(drug1_et2.getText().toString(), "西乐葆")
					+ selectStr_G(drug1_et3.getText().toString(), "尼美舒利分散片")
					+ selectStr_MG(drug1_et4.getText().toString(), "泰勒宁")
					+ selectStr_P(drug1_et5.getText().toString(), "去痛片")
					+ selectStr_MG(drug1_et6.getText().toString(), "盐酸曲马多缓释片")
					+ selectStr_G(drug1_et7.getText().toString(), "舒筋定痛胶囊")
					+ selectStr_T(drug1_et8.getText().toString(), "丁丙诺啡止痛贴")
					+ selectStr_MG(drug1_et10.getText().toString(), "依托考昔")
					+ drug1_et9.getText().toString();
			// Only the label drops the '#' separators; pop_drugPain keeps them for saving.
			mPain_drug.setText(pop_drugPain.replace("#", ""));// 去掉分隔用的#号
			break;
		case R.id.drugpac_pop_cancel:// PCA药物的关闭键2
			pop_drug2.dismiss();
			break;
		case R.id.drugpac_pop_save:// PCA药物的保存键2
			pop_drug2.dismiss();
			// Same build for PCA drugs: every entry uses mg except 丙帕他莫, which uses g, and the
			// free text of drug2_et8 comes last.
			pop_drugPca = selectStr_MG(drug2_et1.getText().toString(), "曲马多注射液")
					+ selectStr_MG(drug2_et2.getText().toString(), "喷他佐辛")
					+ selectStr_MG(drug2_et3.getText().toString(), "凯纷")
					+ selectStr_MG(drug2_et4.getText().toString(), "哌替啶注射液")
					+ selectStr_G(drug2_et5.getText().toString(), "丙帕他莫")
					+ selectStr_MG(drug2_et6.getText().toString(), "特耐")
					+ selectStr_MG(drug2_et7.getText().toString(), "布桂嗪注射液")
					+ drug2_et8.getText().toString();
			mPac_drug.setText(pop_drugPca.replace("#", ""));
			break;
		// Closing the face popup copies a non-empty face_fraction into mFraction_et. Its watcher
		// then syncs et_grade and the degree, and stamps the result nurse once flag_doc is on.
		case R.id.face_return:// x返回键
			pop3.dismiss();
			if (face_fraction == null || face_fraction.equals("")) {
			} else {
				mFraction_et.setText(face_fraction);// 疼痛评分换到评估评分
			}
			break;
		// The six faces give scores 0, 2, 4, 6, 8 and 10. Each case highlights its face with the
		// "_1" drawable and the scale image for the same score, and resets all others to plain.
		case R.id.face_pop1:// 脸色笑阶0左右同效果
			face1.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pain_reference_003_1, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pain_reference_009, 0, 0);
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
			face_fraction = "0";
			break;
		case R.id.face_pop2:// 脸色笑阶2
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004_1, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "2";
			break;
		case R.id.face_pop3:// 脸色笑阶4
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005_1, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "4";
			break;
		case R.id.face_pop4:// 脸色笑阶6
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007_1, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "6";
			break;
		case R.id.face_pop5:// 脸色笑阶8
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008_1, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "8";
			break;
		case R.id.face_pop6:// 脸色笑阶10
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009_1, 0, 0);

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
			face_fraction = "10";
			break;

		// The eleven scale images set the score equal to their index and highlight a face by band:
		// 0 gives face1, 1 to 3 give face2, 4 gives face3, 5 to 6 give face4, 7 to 8 give face5,
		// and 9 to 10 give face6.
		case R.id.face_scale0:// 脸色笑阶0右
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003_1, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "0";
			break;
		// For example, score 1 highlights face2 and scale1 and sets face_fraction to "1".
		case R.id.face_scale1:// 脸色笑阶1
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004_1, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "1";
			break;
		case R.id.face_scale2:// 脸色笑阶2
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004_1, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "2";
			break;
		case R.id.face_scale3:// 脸色笑阶3
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004_1, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "3";
			break;
		// Score 4 is the only scale value that highlights face3.
		case R.id.face_scale4:// 脸色笑阶4
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005_1, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "4";
			break;
		case R.id.face_scale5:// 脸色笑阶5
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007_1, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "5";
			break;
		case R.id.face_scale6:// 脸色笑阶6
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007_1, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "6";
			break;
		case R.id.face_scale7:// 脸色笑阶7
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008_1, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "7";
			break;
		case R.id.face_scale8:// 脸色笑阶8
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008_1, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009, 0, 0);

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
			face_fraction = "8";
			break;
		// Scores 9 and 10 both highlight face6; only the scale image and face_fraction differ.
		case R.id.face_scale9:// 脸色笑阶9
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009_1, 0, 0);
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
			face_fraction = "9";
			break;
		case R.id.face_scale10:// 脸色笑阶10
			face1.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_003, 0, 0);
			face2.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_004, 0, 0);
			face3.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_005, 0, 0);
			face4.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_007, 0, 0);
			face5.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_008, 0, 0);
			face6.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pain_reference_009_1, 0, 0);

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
			face_fraction = "10";
			break;
		}
	}

	// Handles the ChartActivity result, which can carry a new site as "part" and a score as
	// "face_scale".
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String part = data.getStringExtra("part");// 获得疼痛部位
		if (part != null) {
			mPart.setText(part);
		}
		String cont = data.getStringExtra("face_scale");
		if (cont != null) {
			// Setting et_grade fires its watcher, which already sets the degree and mirrors the
			// score. The mapping below repeats the same thresholds, so "4" gives "中度疼痛" either
			// way.
			int ct = Integer.parseInt(cont);
			et_grade.setText(cont);
			if (ct == 0) {
				et_degree.setText("无痛");
			} else if (ct <= 3 && ct > 0) {
				et_degree.setText("轻度疼痛");
			} else if (ct <= 6 && ct > 3) {
				et_degree.setText("中度疼痛");
			} else {
				et_degree.setText("重度疼痛");
			}
		}
	}

	// 拼接药物名、剂量和单位，#作为分隔符；text为空时返回空串
	private String selectStr_G(String text, String drugName) {
		String temp = "";
		if (text!=null&&!text.equals("")) {
			// For example, selectStr_G("200", "西乐葆") returns "西乐葆#200#g;"; the label later shows
			// "西乐葆200g;".
			temp = drugName+ "#" + text + "#g;";
		}
		return temp;
	}

	private String selectStr_MG(String text, String drugName) {
		String temp = "";
		if (text!=null&&!text.equals("")) {
			// Same pattern with the unit mg: "50" for "特耐" gives "特耐#50#mg;".
			temp = drugName+ "#" + text + "#mg;";
		}
		return temp;
	}

	private String selectStr_P(String text, String drugName) {
		String temp = "";
		if (text!=null&&!text.equals("")) {
			// Same pattern with the tablet unit "片".
			temp = drugName+ "#" + text + "#片;";
		}
		return temp;
	}

	private String selectStr_T(String text, String drugName) {
		String temp = "";
		if (text!=null&&!text.equals("")) {
			// Same pattern with the patch unit "贴".
			temp = drugName+ "#" + text + "#贴;";
		}
		return temp;
	}

	// Built in a field initializer, which runs on the main thread during construction, so its
	// messages are handled on the main thread.
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DEFAULT:
				// The pattern uses "hh", a 12-hour hour without AM/PM, so 15:04:09 shows as
				// "03:04:09".
				current_tv.setText(DateFormat.format("yyyy/MM/dd hh:mm:ss", System.currentTimeMillis()));
				break;
			case DATA:
				// Waits about 200 ms off the UI thread, then turns on flag_doc. Spinner callbacks
				// and watchers from the initial fill that arrive within that delay leave the
				// loaded nurse labels unchanged.
				new Thread()
				{
					public void run() 
					{
						super.run();
						try 
						{
							sleep(200);
							flag_doc = true;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
				break;
			default:
				break;
			}
		}
	};
	// 页面销毁时停止时钟线程
	private volatile boolean clock_stop;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting clock_stop ends the clock loop at its next check, after the current one-second
		// sleep.
		clock_stop = true;
	}

	// The '#'-separated drug strings saved as drug1 and drug2. They start empty, so a new
	// assessment without medication saves empty text.
	private String pop_drugPain = "";
	private String pop_drugPca = "";
}
