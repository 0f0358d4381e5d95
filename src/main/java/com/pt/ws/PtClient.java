/*
 * Sends one JSON body per POST with the client's fixed API key in the X-Api-Key header, and wraps
 * the status and body text in a PtResponse; ParamsBuilder only hands the key to the private
 * constructor.
 */
package com.pt.ws;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PtClient {

	public static final String KEY_HEADER = "X-Api-Key";
	private final String mApiKey;

	private PtClient(String apiKey){
		this.mApiKey = apiKey;
	}

	public static class ParamsBuilder {

		private final String mApiKey;

		public ParamsBuilder(String apiKey){
			this.mApiKey = apiKey;
		}

		public PtClient build(){
			return new PtClient(mApiKey);
		}
	}

	// POSTs json to the base URL (setting pt.ws.url) plus service; status -1 when unreachable
	public PtResponse post(String service, String params, String json){
		String url = System.getProperty("pt.ws.url", "http://localhost:8080/") + service
				+ (null != params ? "?" + params : "");
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			c.setRequestProperty(KEY_HEADER, mApiKey);
			try (OutputStream os = c.getOutputStream()) {
				os.write(json.getBytes(StandardCharsets.UTF_8));
			}
			int status = c.getResponseCode();
			// From status 400 up the body comes from the error stream, which may be null, hence
			// the empty-string fallback below.
			InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? c.getInputStream() : c.getErrorStream();
			return new PtResponse(status, null == in ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			// A null json throws instead of reaching this.
			return new PtResponse(-1, e.toString());
		}
	}
}
