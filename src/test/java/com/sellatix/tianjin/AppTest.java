/*
 * Shared Robolectric base for the app's tests. It resets the database singleton before each test
 * and drives the screens the way a user would: it clicks views, then builds the next activity from
 * the intent the previous one started. Every helper that clicks ends by running the main looper,
 * so posted work finishes before assertions.
 */
package com.sellatix.tianjin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellatix.tianjin.activity.HomeActivity;
import com.sellatix.tianjin.activity.LoginActivity;
import com.sellatix.tianjin.activity.PatientActivity;
import com.sellatix.tianjin.db.DBcreate_Util;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 测试共用：每个测试一个新数据库，从登录页走到下一个页面。 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetDatabase() throws Exception {
		// Closing first releases the previous test's connection before the references are dropped.
		if (DBcreate_Util.getDB() != null) {
			DBcreate_Util.getDB().close();
		}
		// Nulling both static fields by reflection makes the next getInstance call open a fresh
		// database for this test.
		for (String name : new String[] { "DB_instance", "sqLiteDatabase" }) {
			Field f = DBcreate_Util.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/**
	 * Kept so tests can drive the home screen's lifecycle, e.g. pause, stop, restart and resume.
	 */
	protected ActivityController<HomeActivity> homeController;

	/** 在登录页输入姓名并登录，返回打开的主界面。 */
	protected HomeActivity signIn(String name) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		login.findViewById(R.id.login_enter).performClick();
		// Building from the started intent carries the typed name through as the doctor extra.
		homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
		idle();
		return homeController.get();
	}

	/** 打开from最近启动的Activity。 */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each started activity can be opened only
		// once this way.
		Intent intent = shadowOf(from).getNextStartedActivity();
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** 在主界面注册一个患者。 */
	protected static void register(HomeActivity home, String name, String bed, String hospital) {
		click(home, R.id.home_add);
		View pop = latestPopup().getContentView();
		((EditText) pop.findViewById(R.id.add_name)).setText(name);
		((EditText) pop.findViewById(R.id.add_bed)).setText(bed);
		((EditText) pop.findViewById(R.id.add_hospital)).setText(hospital);
		click(pop, R.id.add_submit);
	}

	/** 登录、注册一个患者并打开其评估页。 */
	protected PatientActivity openPatient() {
		HomeActivity home = signIn("王护士");
		register(home, "张三", "12", "ZY001");
		clickItem(home, R.id.fm1_gv, 0);
		return next(home, PatientActivity.class);
	}

	/** 等评估页的flag_doc生效（onCreate后200ms），之后的修改才会换上当前护士。 */
	protected static void waitForEdits() throws InterruptedException {
		Thread.sleep(300);
		idle();
	}

	protected static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** 点击GridView的第position项。 */
	protected static void clickItem(Activity activity, int gridId, int position) {
		GridView gv = (GridView) activity.findViewById(gridId);
		// getView builds a row view for the item, so the click listener receives a real view at
		// that position.
		gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
		idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String query(String sql, String... args) {
		Cursor c = DBcreate_Util.getDB().rawQuery(sql, args);
		// Returns the first column of the first row, or null when the query matches nothing.
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return s;
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	protected static void idle() {
		// Runs the tasks already due on the main looper; tasks posted with a delay still wait for
		// their time.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
