/*
 * 替身：医院上传服务器的一个小型可运行替代（不是医院的真实服务器）。
 * 运行：java stubs/UploadServer.java PORT DIR
 * 在 127.0.0.1:PORT 上接收 POST /DataSelect/fileUpload 的 multipart 请求，取出名为 "file" 的部分存入 DIR；
 * 它是根元素为 <hospital> 且含 <fileUUID> 的合法 XML 时回答 "success"，否则回答 "error"。
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class UploadServer {

	public static void main(String[] args) throws Exception {
		final File dir = new File(args[1]);
		dir.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/DataSelect/fileUpload", exchange -> {
			String answer = "error";
			try {
				byte[] file = filePart(exchange);
				if (file != null) {
					Files.write(new File(dir, System.currentTimeMillis() + ".xml").toPath(), file);
					answer = valid(file) ? "success" : "error";
				}
			} catch (Exception e) {
				System.err.println("上传处理失败: " + e);
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("UploadServer listening on 127.0.0.1:" + args[0] + ", saving to " + dir);
	}

	/** Returns the body of the multipart part named "file", or null when the request has none. */
	static byte[] filePart(HttpExchange exchange) throws Exception {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (!"POST".equals(exchange.getRequestMethod()) || type == null || !type.contains("boundary=")) {
			return null;
		}
		String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		byte[] body = exchange.getRequestBody().readAllBytes();
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delimiter, start + delimiter.length);
			if (headersEnd < 0 || next < 0) {
				return null;
			}
			String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			if (headers.contains("name=\"file\"")) {
				return Arrays.copyOfRange(body, headersEnd + 4, next - 2);// 去掉分隔前的 \r\n
			}
			start = next;
		}
		return null;
	}

	static int indexOf(byte[] data, byte[] pattern, int from) {
		for (int i = from; i <= data.length - pattern.length; i++) {
			int j = 0;
			while (j < pattern.length && data[i + j] == pattern[j]) {
				j++;
			}
			if (j == pattern.length) {
				return i;
			}
		}
		return -1;
	}

	static boolean valid(byte[] xml) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
			return "hospital".equals(doc.getDocumentElement().getTagName())
					&& doc.getElementsByTagName("fileUUID").getLength() > 0;
		} catch (Exception e) {
			return false;
		}
	}
}
