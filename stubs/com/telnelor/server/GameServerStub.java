package com.telnelor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telnelor.util.IoUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.json.JSONObject;

/**
 * Stand-in for the game server (not rebuilt here): a small HTTP server on loopback that answers
 * the app's two requests from the posted body and its own settings. type=102 gives an update
 * notice for its newest version code; type=301 gives the posted AdConfig back with its ad flags;
 * anything else fails. Point the app at url() with the system property musicci.server.
 */
public final class GameServerStub {
	private final HttpServer server;
	public volatile int newestVersion;
	public volatile int adFlags;
	public volatile int requests;

	public GameServerStub(int newestVersion, int adFlags) throws IOException {
		this.newestVersion = newestVersion;
		this.adFlags = adFlags;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		requests++;
		String query = exchange.getRequestURI().getQuery();
		int code = 200;
		JSONObject answer = new JSONObject();
		try {
			JSONObject posted = new JSONObject(new String(IoUtil.readStream(exchange.getRequestBody()), "UTF-8"));
			if ("type=102".equals(query)) {
				answer.put("code", 200);
				answer.put("version_code", newestVersion);
				answer.put("update_info", "Version " + newestVersion + " is out (you have " + posted.optInt("v_code") + ")");
				answer.put("tip_info", "Version " + posted.optInt("v_code") + " is the newest");
				answer.put("download_url", url() + "/download/musicci-" + newestVersion + ".apk");
			} else if ("type=301".equals(query)) {
				posted.put("ad_open", adFlags);
				answer.put("code", 200);
				answer.put("result", posted);
			} else {
				answer.put("code", 404);
			}
		} catch (Exception e) {
			code = 400;
		}
		byte[] body = (code == 200 ? answer.toString() : "{\"code\":400}").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
