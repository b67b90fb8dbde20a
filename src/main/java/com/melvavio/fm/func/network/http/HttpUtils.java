/*
 * Builds the multipart body by hand on one HttpURLConnection: the headers first, then one part for
 * each field, then one part for each file streamed from disk, then the closing boundary, after
 * which the response code is read. The whole reply is kept in memory and returned as a string.
 */
package com.melvavio.fm.func.network.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Blocking multipart/form-data POST, for uploads; run it off the main thread.
 */
public class HttpUtils {

	private static final String LINE_END = "\r\n";

	/**
	 * Sends the headers, the form fields and the files (field name to file) to url and returns
	 * the reply's text; any map may be null.
	 */
	public static String post(String url, Map<String, String> headers, Map<String, String> params,
			Map<String, File> files) throws IOException {
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		// Set before the caller's headers; setRequestProperty replaces any earlier value, so a
		// Content-Type in headers would take the place of this one and its boundary.
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				// With boundary B, the field a=1 is written as --B, CRLF, Content-Disposition:
				// form-data; name="a", two CRLFs, 1 and a final CRLF.
				out.write(("--" + boundary + LINE_END + "Content-Disposition: form-data; name=\""
						+ param.getKey() + "\"" + LINE_END + LINE_END + param.getValue() + LINE_END)
						.getBytes("UTF-8"));
			}
		}
		if (files != null) {
			for (Map.Entry<String, File> file : files.entrySet()) {
				out.write(("--" + boundary + LINE_END + "Content-Disposition: form-data; name=\""
						+ file.getKey() + "\"; filename=\"" + file.getValue().getName() + "\"" + LINE_END
						+ "Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes("UTF-8"));
				InputStream in = new FileInputStream(file.getValue());
				// The file is closed even when copying fails.
				try {
					copy(in, out);
				} finally {
					in.close();
				}
				// Ends the file's bytes before the next boundary line.
				out.write(LINE_END.getBytes("UTF-8"));
			}
		}
		// The boundary followed by -- marks the end of the body.
		out.write(("--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
		out.flush();
		out.close();
		int code = conn.getResponseCode();
		// Any other code, even 201 or 204, ends in an IOException such as "HTTP 404".
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + code);
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = conn.getInputStream();
		try {
			copy(in, body);
		} finally {
			in.close();
			conn.disconnect();
		}
		// Decoded as UTF-8 whatever charset the reply names.
		return body.toString("UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
