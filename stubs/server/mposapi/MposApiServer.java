package mposapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the app's web API (not reachable here), for the one endpoint the payment screen
 * posts to: POST /api/mPos/mPOSInfo_request with a form body. A request without an Authorization
 * header holding a type and a token is refused with 401; any other is recorded and acknowledged.
 * Run on its own: java mposapi.MposApiServer PORT
 */
public class MposApiServer {
	/** Each accepted request: its Authorization header and form fields, in arrival order. */
	public final BlockingQueue<Map<String, String>> records = new LinkedBlockingQueue<>();
	private final HttpServer server;

	public MposApiServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/mPos/mPOSInfo_request", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String[] credentials = authorization == null ? new String[0] : authorization.trim().split(" +");
		if (credentials.length != 2 || credentials[0].equals("null") || credentials[1].equals("null")) {
			reply(exchange, 401, "{\"message\":\"Authorization has been denied for this request.\"}");
			return;
		}
		Map<String, String> record = new LinkedHashMap<>();
		record.put("Authorization", authorization);
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				record.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		records.add(record);
		System.out.println("mPOSInfo_request recorded: " + record);
		reply(exchange, 200, "{\"reqid\":" + quote(record.get("reqid")) + ",\"transtype\":"
				+ quote(record.get("transtype")) + ",\"amount\":" + quote(record.get("amount"))
				+ ",\"message\":\"Saved successfully\"}");
	}

	private static String quote(String value) {
		return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void reply(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		System.out.println("mPOS API stand-in on http://127.0.0.1:" + new MposApiServer(Integer.parseInt(args[0])).getPort() + "/");
	}
}
