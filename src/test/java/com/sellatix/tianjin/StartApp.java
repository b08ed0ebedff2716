/*
 * Finds the entry screen by resolving the launcher intent against the package instead of naming a
 * class, so it follows the manifest. The home class likewise comes from the intent that sign-in
 * starts. The final check confirms that the typed name reached the home screen.
 */
package com.sellatix.tianjin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动应用（不是测试）：mvn -B test -Dtest=StartApp [-Dname=护士姓名]
 * Robolectric 打开清单里的 MAIN/LAUNCHER 页面，输入姓名登录，每个页面截图存到 target/。
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		// Falls back to a default name when the property is not set.
		String name = System.getProperty("name", "王护士");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving the main/launcher intent returns the manifest's entry activity.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Activity login = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		save(login, "1-login");
		login.findViewById(R.id.login_enter).performClick();
		Intent home = shadowOf(login).getNextStartedActivity();
		Activity homeActivity = Robolectric.buildActivity(
				Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
		idle();
		save(homeActivity, "2-home");
		assertEquals(name, text(homeActivity, R.id.home_name));
	}

	private static void save(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size; native graphics mode lets draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// target/ is relative to the working directory and must already exist.
		FileOutputStream out = new FileOutputStream("target/" + file + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("截图: target/" + file + ".png");
	}
}
