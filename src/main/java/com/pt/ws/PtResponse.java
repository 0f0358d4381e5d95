package com.pt.ws;

public class PtResponse {

	public final int mStatusCode;
	public final String mJson;	//response body, the error body on a 4xx/5xx

	public PtResponse(int statusCode, String json){
		this.mStatusCode = statusCode;
		this.mJson = json;
	}
}
