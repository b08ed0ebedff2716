/*
 * Tests the export button. Records are written as an XML file under apon_xml on external storage,
 * uploaded to the address in the upload.url system property, and the outcome is shown as a toast.
 * One test uploads to a separate stub server process and compares what it received; the other uses
 * an in-process HTTP server that returns chosen statuses.
 */
package com.sellatix.tianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;

import com.sellatix.tianjin.activity.AssessActivity;
import com.sellatix.tianjin.activity.HomeActivity;
import com.sellatix.tianjin.activity.PatientActivity;
import com.sellatix.tianjin.db.DBcreate_Util;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExportTest extends AppTest {
	private Process stub;
	private HttpServer server;

	@Before
	public void mountStorage() {
		// Marks external storage as mounted so the export can write its file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void stopServers() {
		if (stub != null) {
			stub.destroy();
		}
		if (server != null) {
			server.stop(0);
		}
		// Clearing the property keeps one test's upload address from leaking into the next.
		System.clearProperty("upload.url");
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick a free port, which is then released for a server to bind.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	private static void pointAt(int port) {
		System.setProperty("upload.url", "http://127.0.0.1:" + port + "/DataSelect/fileUpload");
	}

	/** 点击导出，等上传线程回到主线程弹出提示。 */
	private static String export(HomeActivity home) throws Exception {
		ShadowToast.reset();
		click(home, R.id.home_export);
		// Polls for up to 200 × 50 ms, ten seconds, because the toast appears only after the
		// upload thread posts back.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void finishedAssessmentIsExportedAndUploaded() throws Exception {
		int port = freePort();
		File received = Files.createTempDirectory("upload").toFile();
		// The stub runs as a single-file Java program from its source in its own JVM and saves
		// uploads into the temp folder.
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UploadServer.java",
				String.valueOf(port), received.getPath()).start();
		PatientActivity patient = openPatient();
		click(patient, R.id.patient_add);
		AssessActivity assess = next(patient, AssessActivity.class);
		((EditText) assess.findViewById(R.id.assess_grade)).setText("2");
		click(assess, R.id.assess_save);
		HomeActivity home = homeController.get();
		// Tries for up to ten seconds to connect, so the export starts only once the stub is
		// listening.
		for (int i = 0; i < 100; i++) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		pointAt(port);
		assertEquals("导出成功", export(home));
		File[] written = new File(Environment.getExternalStorageDirectory(), "apon_xml").listFiles();
		assertEquals(1, written.length);
		assertEquals(1, received.listFiles().length);
		String xml = new String(Files.readAllBytes(received.listFiles()[0].toPath()), StandardCharsets.UTF_8);
		// The uploaded bytes must match the file written locally.
		assertEquals(new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8), xml);
		assertTrue(xml.contains("<ttpf>2</ttpf>"));
		// The hospital number is expected in encrypted form, as produced by EncrypAes_Util.
		assertTrue(xml.contains("<zyh>" + com.sellatix.tianjin.util.EncrypAes_Util.getInstance().Encrytor("ZY001") + "</zyh>"));
		// A successful export empties patient_message.
		assertEquals("0", query("select count(*) from patient_message"));
	}

	@Test
	public void exportReportsNoDataServerRefusalAndNoServer() throws Exception {
		HomeActivity home = signIn("王护士");
		assertEquals("亲,已经没有什么数据可以上传了...", export(home));
		// A hand-inserted row with flag_derive 1 gives the export something to send.
		DBcreate_Util.getDB().execSQL("insert into patient_message(uuid,name,hospital,grade,fraction,flag_derive,drug1,drug2) values(?,?,?,?,?,?,?,?)",
				new Object[] { 1, "张三", "ZY001", "2", "2", 1, "", "" });
		AtomicInteger status = new AtomicInteger(200);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "error".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status.get(), body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		pointAt(server.getAddress().getPort());
		// Status 200 with an error body is reported differently from a non-200 status.
		assertEquals("服务器处理文件异常", export(home));
		status.set(500);
		assertEquals("服务器响应异常", export(home));
		// A port with nothing listening gives the same message as a 500.
		pointAt(freePort());
		assertEquals("服务器响应异常", export(home));
		// After every failure the row is kept.
		assertEquals("1", query("select count(*) from patient_message"));
	}
}
