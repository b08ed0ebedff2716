/*
 * Dialog subclass whose createDialog factory applies the CustomProgressDialog style and the
 * loading layout; the caller still has to show and dismiss it.
 */
package com.sellatix.tianjin.util;

import android.app.Dialog;
import android.content.Context;

import com.sellatix.tianjin.R;

/*
 * * 导出上传时显示的加载对话框
 * */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.loading);
		return dialog;
	}
}
