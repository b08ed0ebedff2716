/*
 * Single-field sign-in screen that starts the home screen with the typed name as the "doctor"
 * extra.
 */
package com.sellatix.tianjin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.sellatix.tianjin.R;

/*
 * * 登录Activity：输入护士姓名后进入主界面
 * */
public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText mName;//护士姓名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
		setContentView(R.layout.activity_login);
		mName = (EditText) findViewById(R.id.login_name);
		findViewById(R.id.login_enter).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		//登录界面不关闭，主界面的返回键回到这里
		Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
		// Surrounding spaces are dropped; an empty name is not refused and is passed on as an
		// empty string.
		intent.putExtra("doctor", mName.getText().toString().trim());
		startActivity(intent);
	}
}
