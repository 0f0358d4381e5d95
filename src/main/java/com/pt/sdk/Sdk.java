/*
 * Process-wide singleton holding one API key, which setApiKey replaces for later getApiKey
 * callers.
 */
package com.pt.sdk;

public class Sdk {

	private static final Sdk INSTANCE = new Sdk();
	private String mApiKey;

	public static Sdk getInstance(){
		return INSTANCE;
	}

	public void setApiKey(String apiKey){
		mApiKey = apiKey;
	}

	public String getApiKey(){
		return mApiKey;
	}
}
