/*
 * Both get and post open an HttpURLConnection and hand it to read. read copies the whole response
 * body into memory in 4096-byte chunks, decodes it as UTF-8, and always disconnects. post first
 * builds a URL-encoded form body and writes it before reading. IOExceptions propagate to the
 * caller.
 */
package com.jaldador.babyvaccin.update;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Plain HTTP calls to the app's server; each returns the response body as UTF-8 text.
 */
public final class HttpUtil {

	public static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		return read(connection);
	}

	/**
	 * Sends the pairs form-encoded; a null value goes as an empty one.
	 */
	public static String post(String url, List<NameValuePair> params) throws IOException {
		StringBuilder form = new StringBuilder();
		// Pairs are joined with & and each name and value is URL-encoded. For example, u=139 0 and
		// p=null become u=139+0&p=.
		for (NameValuePair pair : params) {
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
			if (pair.getValue() != null)
				form.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		// The body is written and the stream closed before read asks for the response.
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		return read(connection);
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try {
			// On an HTTP error status getInputStream throws an IOException, so no body is
			// returned. The finally block still disconnects.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0)
				body.write(buffer, 0, n);
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
