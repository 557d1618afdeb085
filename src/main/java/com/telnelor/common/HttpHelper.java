package com.telnelor.common;

import com.telnelor.http.ApiException;
import com.telnelor.util.IoUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the game server: returns the answer's text, or throws ApiException for a failed
 * request. The system property musicci.server, when set, replaces the scheme and host of every
 * address.
 */
public final class HttpHelper {

	public static final HttpHelper instance = new HttpHelper();

	static String resolve(String url) {
		String server = System.getProperty("musicci.server");
		// Only the leading scheme and host, with any port, are replaced; the path and query are
		// kept.
		return server == null ? url : url.replaceFirst("^\\w+://[^/]+", server);
	}

	public final String request(String url) throws ApiException {
		return post(url, null);
	}

	/**
	 * Sends the body as a POST; a null body makes a GET.
	 */
	public final String post(String url, String body) throws ApiException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
			// Connecting and reading are each capped at 10 seconds.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any status but 200, including other 2xx codes, counts as a failure.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new ApiException(status, "server answered " + status);
			}
			// The answer is always decoded as UTF-8, whatever charset the server states.
			return new String(IoUtil.readStream(connection.getInputStream()), "UTF-8");
		} catch (IOException e) {
			// Code 0 marks a failure with no HTTP status, such as a timeout or an unreachable
			// host.
			throw new ApiException(0, e.toString());
		}
	}
}
