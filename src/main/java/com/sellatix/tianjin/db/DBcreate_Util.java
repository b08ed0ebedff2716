/*
 * Keeps one process-wide SQLite connection. getInstance builds the helper once and opens a
 * writable database into a static field, which getDB hands out. getDB returns null until
 * getInstance has been called, so callers must call getInstance first.
 */
package com.sellatix.tianjin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBcreate_Util {
	private static final String DB_NAME = "TianJin_DB";
	private static final int DB_VERSION = 1;
	private static DBcreate_Util DB_instance;
	private DB_Create db_create;
	private static SQLiteDatabase sqLiteDatabase;

	private DBcreate_Util(Context context) {
		if (db_create == null)
			db_create = new DB_Create(context);
		if (sqLiteDatabase == null)
			sqLiteDatabase = db_create.getWritableDatabase();
	}

	public synchronized static DBcreate_Util getInstance(Context context) {
		if (DB_instance == null)
			DB_instance = new DBcreate_Util(context);
		return DB_instance;
	}

	public static SQLiteDatabase getDB() {
		return sqLiteDatabase;
	}

	/**
	 * When TianJin_DB is first opened, creates the patient and patient_message tables. Their
	 * columns have no declared types, so SQLite stores each value as given.
	 */
	private class DB_Create extends SQLiteOpenHelper {

		public DB_Create(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// 存放患者的数据表
			String patient = "create table if not exists patient(_id integer primary key autoincrement,name,bed,hospital unique,nurse,doctor)";
			db.execSQL(patient);

			String patient_message = "create table if not exists patient_message(_id integer primary key autoincrement,name,uuid,part,grade,degree,quality,duration,assess_doc,comfort,explain,rest,put,mind,code,hot,physics,prod,inform,refuse,time1,drug1,road1,time2,drug2,road2,measure_doc,effect,fraction,assess_time,bed,hospital,result_doc,flag_derive,measure_other)";
			db.execSQL(patient_message);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}
}
