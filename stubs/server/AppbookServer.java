/*
 * Stand-in for the church's bulletin server (the address TabMenu2_2 and CustomPush ask, set by the
 * system property appbook.server). It is not that server: it only answers the two calls the app
 * makes, with no dependencies beyond the JDK.
 *   GET /smartappbook/admin_password/getJSON_ver.php  -> [{"mp49":"<password>"}], the password read
 *       from the data file (stubs/server/admin_password.txt)
 *   GET /smartappbook/push/send.php?message=...       -> records the message (a line in the push log
 *       and on standard output) in place of sending it to the phones, and answers {"result":"ok"}
 * Start: java stubs/server/AppbookServer.java [port] [push log]   (defaults 8080, target/pushes.log)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppbookServer {

	public static HttpServer start(int port, final File passwordFile, final File pushLog) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/smartappbook/admin_password/getJSON_ver.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String password = new String(Files.readAllBytes(passwordFile.toPath()), StandardCharsets.UTF_8).trim();
				answer(exchange, 200, "[{\"mp49\":\"" + password.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]");
			}
		});
		server.createContext("/smartappbook/push/send.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String message = null;
				String query = exchange.getRequestURI().getRawQuery();
				for (String pair : query == null ? new String[0] : query.split("&")) {
					if (pair.startsWith("message=")) {
						message = URLDecoder.decode(pair.substring(8), "UTF-8");
					}
				}
				if (message == null || message.isEmpty()) {
					answer(exchange, 400, "{\"result\":\"no message\"}");
					return;
				}
				synchronized (pushLog) {
					OutputStream log = new FileOutputStream(pushLog, true);
					log.write((message.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8));
					log.close();
				}
				System.out.println("push: " + message);
				answer(exchange, 200, "{\"result\":\"ok\"}");
			}
		});
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File pushLog = new File(args.length > 1 ? args[1] : "target/pushes.log");
		if (pushLog.getAbsoluteFile().getParentFile() != null) {
			pushLog.getAbsoluteFile().getParentFile().mkdirs();
		}
		start(port, new File("stubs/server/admin_password.txt"), pushLog);
		System.out.println("appbook stub server on http://127.0.0.1:" + port + " (run the app with -Dappbook.server=http://127.0.0.1:" + port + ")");
	}
}
