/*
 * Runs the doctor's main screen: a two-page ViewPager of patient lists kept in step with a
 * RadioGroup, a popup form that inserts a new row into the patient table, and an export button.
 * Export reads every patient_message row with flag_derive=1 on the main thread. A worker thread
 * then writes those rows to an XML file on external storage, uploads it as a multipart POST, and
 * deletes the flagged rows only when the response body is exactly "success". The worker reports
 * back only through numbered handler messages, which show or dismiss the shared progress dialog
 * and raise toasts; after a successful insert and on restart, both pages are rebuilt through their
 * static fragment instances.
 */
package com.sellatix.tianjin.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatix.tianjin.R;
import com.sellatix.tianjin.adapter.FmAdapter;
import com.sellatix.tianjin.db.DBcreate_Util;
import com.sellatix.tianjin.util.CustomProgressDialog;
import com.sellatix.tianjin.util.EncrypAes_Util;
import com.sellatix.tianjin.util.Patient_DataUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.xmlpull.v1.XmlSerializer;

/*
 * * 主Activity 
 * */
@SuppressLint("NewApi")
public class HomeActivity extends FragmentActivity implements View.OnClickListener {
	private TextView mNameTv;//首页医生名字
	/**
	 * Doctor name from the "doctor" intent extra; shown in the header and written into the doctor
	 * column of each patient row added from the popup.
	 */
	private String mDoctor;
	private ImageView mExport;//导出相关数据
	private ImageView mReturn;//返回上级菜单
	private ImageView mAdd_Patient;//添加患者
	private PopupWindow mPopWind;//向下弹出窗体
	/**
	 * mRg and mVp mirror each other: checking a button moves the pager, and selecting a page
	 * checks the matching button.
	 */
	private RadioGroup mRg;
	private ViewPager mVp;
	private List<Fragment> mFmList;//Fragment集合
	private FmAdapter mFmAdapter;//Fragment适配器
    /**
     * Created in initview and used by the handler, so initview must run before any message is
     * posted.
     */
    private CustomProgressDialog progressDialog ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lifts StrictMode thread-policy checks for the main thread, where onClick runs getList's
		// database query and the popup insert.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();   
        StrictMode.setThreadPolicy(policy);   
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
		setContentView(R.layout.activity_home);
		// Read before initview, because initview copies mDoctor into mNameTv.
		mDoctor=this.getIntent().getStringExtra("doctor");//获得医生名字
		initview();//初始界面
		initpopwindow();//初始化pop
	}
	/**
	 * Inflated once in initpopwindow and reused on every showing, so the form fields must be
	 * cleared by hand after a successful submit.
	 */
	private View poplayout;//pop界面布局
	private EditText mEt_name,mEt_bed,mEt_hospital;//姓名(手动注册用),住院号
	private Button mSubmit;//提交按钮
	/*
	 * * 初始化pop
	 * */
	private void initpopwindow() {
		 poplayout= getLayoutInflater().inflate(R.layout.add_patient, null);
		 mPopWind=new PopupWindow(poplayout, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		 mPopWind.setFocusable(true);//设置获取焦点
		 mPopWind.setOutsideTouchable(true);//设置无论点击哪都可以消失
		 mPopWind.update();
		 // A background drawable is set together with the focusable and outside-touchable flags
		 // because, on older platform versions, a PopupWindow closes on outside touch or Back only
		 // when it has a background.
		 mPopWind.setBackgroundDrawable(new BitmapDrawable());
		 mEt_name=(EditText) poplayout.findViewById(R.id.add_name);
		 mEt_bed=(EditText) poplayout.findViewById(R.id.add_bed);
		 mEt_hospital=(EditText) poplayout.findViewById(R.id.add_hospital);
		 mPopWind.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				
				
			}
		});
		 // The submit button is routed to this activity's onClick, where the R.id.add_submit
		 // branch validates the fields and inserts the row.
		 mSubmit=(Button) poplayout.findViewById(R.id.add_submit);
		 mSubmit.setOnClickListener(this);
	}

	/**
	 * Builds the progress dialog, wires the header buttons, and sets up the two pages and their
	 * two-way sync with the radio group.
	 */
	private void initview() {
		  progressDialog =  CustomProgressDialog.createDialog(this);
		mExport=(ImageView) findViewById(R.id.home_export);
		mExport.setOnClickListener(this);
		mAdd_Patient=(ImageView) findViewById(R.id.home_add);
		mAdd_Patient.setOnClickListener(this);
		mNameTv=(TextView) findViewById(R.id.home_name);
		mNameTv.setText(mDoctor);
		mReturn=(ImageView) findViewById(R.id.home_return);
		mReturn.setOnClickListener(this);
		mRg=(RadioGroup) findViewById(R.id.home_rg);
		mVp=(ViewPager) findViewById(R.id.home_vp);
		// List order fixes the page indices: Fm_Whole is page 0 and Fm_Nurse is page 1, matching
		// the indices used in both listeners below.
		Fragment fm_whole=new Fm_Whole();
		Fragment fm_nurse=new Fm_Nurse();
		mFmList=new ArrayList<Fragment>();
		mFmList.add(fm_whole);
		mFmList.add(fm_nurse);
		mFmAdapter=new FmAdapter(getSupportFragmentManager(), mFmList);
		mVp.setAdapter(mFmAdapter);		
		// The sync does not loop: when onPageSelected checks a button, it calls setCurrentItem
		// with the page already shown, and checking a button that is already checked does nothing.
		mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.home_whole:
					mVp.setCurrentItem(0,true);
					break;

				case R.id.home_nurse:
					mVp.setCurrentItem(1,true);
					break;
				}				
			}
		});
		mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {			
			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					mRg.check(R.id.home_whole);
					break;
					
				case 1:
					mRg.check(R.id.home_nurse);
					break;
				}				
			}			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {				
			}			
			@Override
			public void onPageScrollStateChanged(int state) {				
			}
		});
	}	
	/**
	 * Handler bound to the main thread, so the worker thread in sd_write can change the dialog and
	 * show toasts. Codes: 1 shows the dialog; 2 is success; 3 is a failed request or response; 4
	 * closes the dialog silently; 5 is a failed read or a body that is not "success".
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				progressDialog.show();
				break;
			case 2:
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					Toast.makeText(HomeActivity.this, "导出成功", Toast.LENGTH_SHORT).show();				
				break;
			case 3:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(HomeActivity.this, "服务器响应异常", Toast.LENGTH_SHORT).show();
			
				break;
			case 4:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				break;
			case 5:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(HomeActivity.this, "服务器处理文件异常", Toast.LENGTH_SHORT).show();
			
			}
			
		};
	};
	/*
	 *
	 * 按钮点击事件：返回、导出上传、添加患者、提交注册
	 * */
	@SuppressWarnings("unused")
	@Override
	public void onClick(View v) {
		// Handles the return, export, add-patient and popup-submit buttons; export is the only
		// branch that starts a thread.
		switch (v.getId()) {
		case R.id.home_return:
			this.finish();
			break;
		case R.id.home_export:	
			// Message 1 is only queued here and runs after onClick returns. Because messages run
			// in order, the message 4 sent for an empty list still arrives after it and closes the
			// dialog that 1 opened.
			handler.obtainMessage(1).sendToTarget();
			// Read on the main thread before the thread starts; the final list is then captured by
			// the worker.
			final List<Patient_DataUtil> list=getList();
			if (list.size()==0) {
				Toast.makeText(HomeActivity.this, "亲,已经没有什么数据可以上传了...", Toast.LENGTH_SHORT).show();
				handler.obtainMessage(4).sendToTarget();

				break;
			}
			//开启子线程
			new Thread(){public void run() {
				// All file I/O and the network call run on this thread; results reach the UI only
				// through handler messages.
				sd_write(list);//写入文件与上传
				
			};}.start();
		
				
			break;
		case R.id.home_add:
			// Centres the shared popup on screen; its fields keep whatever text they held when it
			// was last closed.
			mPopWind.showAtLocation(mEt_name, Gravity.CENTER, 0, 0);//居中显示
			break;
		case R.id.add_submit:
			System.out.println("-------bedttt="+(mEt_bed.getId()));
			System.out.println("-------bed="+(mEt_bed.getText()));
			System.out.println("-------bed="+(mEt_name.getText()));
			System.out.println("-------hospital="+(mEt_hospital.getText().toString().trim()));
			// Bed and hospital number are required after trimming; the name may be empty.
			if (!mEt_bed.getText().toString().trim().equals("")&&!mEt_hospital.getText().toString().trim().equals("")) {
				
				
				
				// getInstance is called for its setup before every getDB use, and its return value
				// is ignored.
				DBcreate_Util.getInstance(HomeActivity.this);
				ContentValues values=new ContentValues();
				values.put("name", mEt_name.getText().toString().trim());
				values.put("bed", mEt_bed.getText().toString().trim());
				values.put("hospital", mEt_hospital.getText().toString().trim());
				values.put("doctor", mDoctor);
				values.put("nurse", 1);//设置病例辅助采集类型为标准模式
				// SQLiteDatabase.insert returns -1 when the insert fails; any failure is reported
				// to the user as a duplicate hospital number.
				Long lo=DBcreate_Util.getDB().insert("patient", null, values);
				if (lo!=-1) {//插入成功
					mPopWind.dismiss();//销毁PopWindow
					// On success the fields are cleared, because the same popup layout is reused,
					// and both pages rebuild their lists so the new patient shows up.
					mEt_bed.setText("");
					mEt_name.setText("");
					mEt_hospital.setText("");					
					//刷新pagers
					Fm_Whole.fm_Whole.initview();
					Fm_Nurse.fm_Nurse.initview();
				}else {//插入失败
					Toast.makeText(HomeActivity.this, "住院号不能重复", Toast.LENGTH_SHORT).show();
				}				
			}else {
				Toast.makeText(HomeActivity.this, "请完善注册信息", Toast.LENGTH_SHORT).show();
			}		
			break;	
		default:
			break;
		}		
	}
	
	/*
	 * * 写入SD
	 * */
	@SuppressWarnings({ "resource", "static-access" })
	private  void sd_write(List<Patient_DataUtil> info){	
		// Compared with the full upload response body read into memory; any other text, even with
		// extra whitespace, counts as a server-side failure (message 5).
		String success="success";//请求响应内容
		/*
		 * 获取Sd卡的根目录,并且生成xml文件，写入内容
		 * */
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// Everything below needs mounted external storage; otherwise only message 4 is sent,
			// closing the dialog without a toast.
			File sdcard=Environment.getExternalStorageDirectory();
			//XML and upload
			UUID uuid=UUID.randomUUID();			
			// Declared outside the try so the catch block can close the file if serialization or
			// upload fails partway.
			FileOutputStream fos=null;
			try {
				//建立XML
				new File(sdcard.getCanonicalPath()+"/apon_xml").mkdir();//创建文件夹
				XmlSerializer serializer=Xml.newSerializer();
				// A random UUID makes each export a new file under apon_xml, and the same UUID is
				// written into the fileUUID element so the file and its contents can be matched.
				fos=new FileOutputStream(sdcard.getCanonicalPath()+"/apon_xml/tianjin"+uuid.toString()+".xml");
				serializer.setOutput(fos, "UTF-8");
				serializer.startDocument("UTF-8", true);
				serializer.startTag(null, "hospital");//<hospital>
				serializer.startTag(null, "fileUUID");//<fileUUID>
				serializer.text(uuid.toString());
				serializer.endTag(null, "fileUUID");//</fileUUID>
				//遍历
				for (Patient_DataUtil patient_DataUtil : info) {
					serializer.startTag(null,"encounter");//<encounter>
					serializer.startTag(null, "zyh");
					// Each encounter begins with the hospital number passed through
					// EncrypAes_Util's Encrytor; every other field below goes through ChangeText.
					serializer.text(EncrypAes_Util.getInstance().Encrytor(patient_DataUtil.getHospital()));
					serializer.endTag(null, "zyh");
					serializer.startTag(null, "painEvaluation");//<painEvaluation>
					
					serializer.startTag(null, "evaluationnurse");
					// Appending "" turns a null getter result into the string "null", which
					// ChangeText then maps to 未选择; for example, a null assess_doc becomes 未选择.
					serializer.text(ChangeText(patient_DataUtil.getAssess_doc()+""));
					serializer.endTag(null, "evaluationnurse");
					
					serializer.startTag(null, "ttbw");
					serializer.text(ChangeText(patient_DataUtil.getPart()+""));
					serializer.endTag(null, "ttbw");
					
					serializer.startTag(null, "ttpf");
					serializer.text(ChangeText(patient_DataUtil.getGrade()+""));
					serializer.endTag(null, "ttpf");
					
					serializer.startTag(null, "ttcd");
					serializer.text(ChangeText(patient_DataUtil.getDegree()+""));
					serializer.endTag(null, "ttcd");
					
					serializer.startTag(null, "ttlx");
					serializer.text(ChangeText(patient_DataUtil.getQuality()+""));
					serializer.endTag(null, "ttlx");
					
					serializer.startTag(null, "cxsj");
					serializer.text(ChangeText(patient_DataUtil.getDuration()+""));
					serializer.endTag(null, "cxsj");
					
					serializer.startTag(null, "primary_nurse");
					serializer.text(ChangeText(patient_DataUtil.getMeasure_doc()+""));
					serializer.endTag(null, "primary_nurse");					
					
					
					serializer.startTag(null, "awhz");
					serializer.text(ChangeText(patient_DataUtil.getComfort()+""));
					serializer.endTag(null, "awhz");
					
					serializer.startTag(null, "jsbq");
					serializer.text(ChangeText(patient_DataUtil.getExplain()+""));
					serializer.endTag(null, "jsbq");
					
					serializer.startTag(null, "wcxx");
					serializer.text(ChangeText(patient_DataUtil.getRest()+""));
					serializer.endTag(null, "wcxx");
					
					serializer.startTag(null, "zwt");
					serializer.text(ChangeText(patient_DataUtil.getPut()+""));
					serializer.endTag(null, "zwt");
					
					
					serializer.startTag(null, "fszyl");
					serializer.text(ChangeText(patient_DataUtil.getMind()+""));
					serializer.endTag(null, "fszyl");
					
					serializer.startTag(null, "lf");
					serializer.text(ChangeText(patient_DataUtil.getCode()+""));
					serializer.endTag(null, "lf");
					
					serializer.startTag(null, "rf");
					serializer.text(ChangeText(patient_DataUtil.getHot()+""));
					serializer.endTag(null, "rf");
								
					serializer.startTag(null, "ll");
					serializer.text(ChangeText(patient_DataUtil.getPhysics()+""));
					serializer.endTag(null, "ll");
					
					serializer.startTag(null, "zc");
					serializer.text(ChangeText(patient_DataUtil.getProd()+""));
					serializer.endTag(null, "zc");
					
					serializer.startTag(null, "tzys");
					serializer.text(ChangeText(patient_DataUtil.getInform()+""));
					serializer.endTag(null, "tzys");
					
					serializer.startTag(null, "jjzl");
					serializer.text(ChangeText(patient_DataUtil.getRefuse()+""));
					serializer.endTag(null, "jjzl");
					
					
					serializer.startTag(null, "time");
					serializer.text(ChangeText(patient_DataUtil.getTime1()+""));
					serializer.endTag(null, "time");
					
					serializer.startTag(null, "dilantin");//<dilantin>
					// dilantin holds drug1 with every '#' removed, while dilantindm on the next
					// element keeps it unchanged; for example, "A#B" becomes "AB" here and stays
					// "A#B" there.
					serializer.text(ChangeText(patient_DataUtil.getDrug1().replace("#", "")+""));
					serializer.endTag(null, "dilantin");//</dilantin>
					
					serializer.startTag(null, "dilantindm");
					serializer.text(ChangeText(patient_DataUtil.getDrug1()+""));
					serializer.endTag(null, "dilantindm");
					
					serializer.startTag(null, "purpose");
					serializer.text(ChangeText(patient_DataUtil.getRoad1()+""));
					serializer.endTag(null, "purpose");
					
					
					serializer.startTag(null, "pcatime");
					serializer.text(ChangeText(patient_DataUtil.getTime2()+""));
					serializer.endTag(null, "pcatime");
					
					serializer.startTag(null, "pcadilantin");
					serializer.text(ChangeText(patient_DataUtil.getDrug2().replace("#", "")+""));
					serializer.endTag(null, "pcadilantin");
					
					serializer.startTag(null, "pcadilantindm");
					serializer.text(ChangeText(patient_DataUtil.getDrug2()+""));
					serializer.endTag(null, "pcadilantindm");
					
					serializer.startTag(null, "pcapurpose");
					serializer.text(ChangeText(patient_DataUtil.getRoad2()+""));
					serializer.endTag(null, "pcapurpose");
					
					
					serializer.startTag(null, "outcomenurse");
					serializer.text(ChangeText(patient_DataUtil.getForm_doc()+""));
					serializer.endTag(null, "outcomenurse");
					
					serializer.startTag(null, "ttxg");
					serializer.text(ChangeText(patient_DataUtil.getEffect()+""));
					serializer.endTag(null, "ttxg");
					
					serializer.startTag(null, "outcomescore");//<outcomescore>
					serializer.text(ChangeText(patient_DataUtil.getGrade()+""));
					serializer.endTag(null, "outcomescore");//</outcomescore>
					
					
					serializer.startTag(null, "outcometime");
					serializer.text(ChangeText(patient_DataUtil.getAssess_time()+""));
					serializer.endTag(null, "outcometime");
					
					serializer.startTag(null, "datetimeformat");
					// A constant pattern written into each encounter, describing how the time
					// fields in the file are formatted.
					serializer.text("yyyy/MM/dd HH:mm");
					serializer.endTag(null, "datetimeformat");
					
					serializer.startTag(null, "sscs");
					// Passed without appending "", so a null value reaches ChangeText's null check
					// directly and still becomes 未选择.
					serializer.text(ChangeText(patient_DataUtil.getMeasure_other()));
					serializer.endTag(null, "sscs");
					
					

					serializer.endTag(null, "painEvaluation");//</painEvaluation>
					serializer.endTag(null, "encounter");//</encounter>
				}
				serializer.endTag(null, "hospital");//</hospital>
				serializer.endDocument();
				// The file is flushed and closed before the media-scan broadcast and before the
				// upload reads it from disk.
				fos.flush();
				fos.close();
				Uri uri=Uri.parse("file://"+sdcard.getCanonicalPath()+"/apon_xml/tianjin"+uuid.toString()+".xml");
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));//通知媒体库扫描文件
				
				
				//上传XML文件
				HttpClient httpClient = new DefaultHttpClient();
				// Forces HTTP/1.1 on the client before the request is built.
				httpClient.getParams().setParameter(
						CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
				String uriString=System.getProperty("upload.url", "http://203.0.113.10:8080/DataSelect/fileUpload");//上传地址可由系统属性upload.url指定

				HttpPost httpost = new HttpPost(uriString);// 创建httpPost对象

				MultipartEntity entity = new MultipartEntity();// 创建实体对象
				String pathname=sdcard.getCanonicalPath()+"/apon_xml/tianjin"+uuid.toString()+".xml";
				File file = new File(pathname);
				ContentBody cbfile = new FileBody(file);
				// The server receives the XML under the multipart part name "file".
				entity.addPart("file", cbfile);// 设置实体属性
				httpost.setEntity(entity);// 设置请求实体
				HttpResponse httpResponse;// 定义http响应
				httpResponse = httpClient.execute(httpost);// 执行http请求
				// Any status other than 200 sends message 3 without reading the body.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {// 当http访问成功之后
					InputStream inputStream=httpResponse.getEntity().getContent();
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					try {
					byte[] buffer = new byte[1024];
					int len = -1;
					// Reads the body in 1024-byte chunks until read returns -1, so the whole
					// response is compared, not just its first chunk.
					while ((len = inputStream.read(buffer)) != -1) {
						outStream.write(buffer, 0, len);
					}
					// Only an exact "success" deletes the exported rows. The delete uses the same
					// flag_derive=1 condition as getList's query, and the deleted rows are not
					// uploaded again.
					if (outStream.toString().equals(success)) {
						//删除已导出的数据
						DBcreate_Util.getInstance(HomeActivity.this);
						DBcreate_Util.getDB().execSQL("delete from  patient_message where flag_derive=1");
						handler.obtainMessage(2).sendToTarget();
						
						
					}else {
						//服务器处理失败
						handler.obtainMessage(5).sendToTarget();

					}
					outStream.close();					
					inputStream.close();
					} catch (Exception e) {
						//上传失败
						handler.obtainMessage(5).sendToTarget();
						outStream.close();					
						inputStream.close();
					}
			
					
				}else {
					//服务器响应异常
					handler.obtainMessage(3).sendToTarget();
				}

			


			} catch (Exception e) {
				// Catches failures in directory creation, XML writing and the HTTP request; sends
				// message 3 and closes the file stream if it was opened.
				handler.obtainMessage(3).sendToTarget();
				e.printStackTrace();
				try {
					if (fos!=null) fos.close();//出错时也关闭文件
				} catch (Exception e1) {
				}
			}
		}else {
			//没有外部存储，关闭进度框
			handler.obtainMessage(4).sendToTarget();
		}
	}
	/*
	 * * 获取导出的数据
	 * */
		private List<Patient_DataUtil> getList() {		
			// Builds one Patient_DataUtil per patient_message row with flag_derive=1; an empty
			// result makes onClick stop before any thread starts.
			List<Patient_DataUtil> list=new ArrayList<Patient_DataUtil>();
			//1、初始化数据库Helper类，数据库单例
			DBcreate_Util.getInstance(HomeActivity.this);
			//2、定义数据库和游标
			Cursor cursor=DBcreate_Util.getDB().rawQuery("select * from patient_message where flag_derive=1", null);
			while (cursor.moveToNext()) {
				int uuid=cursor.getInt(cursor.getColumnIndex("uuid"));
				String assess_doc=cursor.getString(cursor.getColumnIndex("assess_doc"));
				// The result_doc column is read into form_doc, which becomes the constructor
				// argument after hospital.
				String form_doc=cursor.getString(cursor.getColumnIndex("result_doc"));
				String name=cursor.getString(cursor.getColumnIndex("name"));
				String assess_time=cursor.getString(cursor.getColumnIndex("assess_time"));
				String part=cursor.getString(cursor.getColumnIndex("part"));
				String grade=cursor.getString(cursor.getColumnIndex("grade"));
				String degree=cursor.getString(cursor.getColumnIndex("degree"));
				String quality=cursor.getString(cursor.getColumnIndex("quality"));
				String duration=cursor.getString(cursor.getColumnIndex("duration"));
				String comfort=cursor.getString(cursor.getColumnIndex("comfort"));
				String explain=cursor.getString(cursor.getColumnIndex("explain"));
				String rest=cursor.getString(cursor.getColumnIndex("rest"));
				String put=cursor.getString(cursor.getColumnIndex("put"));
				String mind=cursor.getString(cursor.getColumnIndex("mind"));
				String code=cursor.getString(cursor.getColumnIndex("code"));
				String hot=cursor.getString(cursor.getColumnIndex("hot"));
				String physics=cursor.getString(cursor.getColumnIndex("physics"));
				String prod=cursor.getString(cursor.getColumnIndex("prod"));
				String inform=cursor.getString(cursor.getColumnIndex("inform"));
				String refuse=cursor.getString(cursor.getColumnIndex("refuse"));
			
				
				String time1=cursor.getString(cursor.getColumnIndex("time1"));
				String drug1=cursor.getString(cursor.getColumnIndex("drug1"));
				String road1=cursor.getString(cursor.getColumnIndex("road1"));
				String time2=cursor.getString(cursor.getColumnIndex("time2"));
				String drug2=cursor.getString(cursor.getColumnIndex("drug2"));
				String road2=cursor.getString(cursor.getColumnIndex("road2"));
				String measure_doc=cursor.getString(cursor.getColumnIndex("measure_doc"));
				String effect=cursor.getString(cursor.getColumnIndex("effect"));
				String fraction=cursor.getString(cursor.getColumnIndex("fraction"));
				String measure_other=cursor.getString(cursor.getColumnIndex("measure_other"));
				
				// 100 is kept whenever fraction is null or not a whole number, since parseInt then
				// throws and the catch ignores it; for example, "85" gives 85 and "" gives 100.
				int fraction_n=100;//得分默认满分
				try {
					fraction_n=Integer.parseInt(fraction);
				} catch (Exception e) {
				}
				String hospital=cursor.getString(cursor.getColumnIndex("hospital"));
				// Argument order must match the Patient_DataUtil constructor; the value after
				// fraction_n is always passed as null here.
				list.add(new Patient_DataUtil( assess_doc, name, uuid, assess_time,
						part, grade, degree, quality, duration, comfort, explain,
						rest, put, mind, code, hot, physics, prod, inform, refuse, 
						time1, drug1, road1, time2, drug2, road2,
						measure_doc, effect, fraction_n, null, hospital,form_doc,measure_other));
			}
			// Closed after the loop finishes; an exception thrown inside the loop would skip this
			// close.
			cursor.close();//游标关闭	
			return list;		
		}
		/*
		 * * 改变XML文档内容
		 * */
		private String ChangeText(String s){
			// Normalizes values for the XML: null, an empty string or the literal "null" become
			// 未选择, and any other value has every 请选择 removed, so "请选择" alone becomes an empty
			// string.
			if (s==null||s.equals("")||s.equals("null")) {
				return "未选择";
			}
			return s.replace("请选择", "");//去掉请选择
		}
		@Override
		protected void onRestart() {
			// Rebuilds both pages each time the activity comes back from being stopped, so their
			// lists match the current database contents.
			super.onRestart();
			//刷新pagers
			Fm_Whole.fm_Whole.initview();
			Fm_Nurse.fm_Nurse.initview();
		}
}
