/*
 * Downloads a URL's body and parses it as a JSON array, with 10 s connect and read timeouts; every
 * error path returns null.
 */
package com.org.rnf.classic.helper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

/**
 * Fetches a JSON array over HTTP. Any failure (network, status or parse) gives null.
 */
public class JSONParser {

	public JSONArray getJSONFromUrl(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// A status other than 200 returns null before the body is read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			// The bytes are gathered whole before decoding as UTF-8, so a multi-byte character
			// split across reads stays intact.
			return new JSONArray(out.toString("UTF-8"));
		} catch (Exception e) {
			System.out.println("getJSONFromUrl " + url + ": " + e);
			return null;
		} finally {
			// Runs on every exit, the early null return included.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
