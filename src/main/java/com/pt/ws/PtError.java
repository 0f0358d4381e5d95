/*
 * Carries a status number, an error code and a message; the no-argument constructor gives status 0
 * and EC_NONE.
 */
package com.pt.ws;

public class PtError {

	public final int statusCode;
	public final String errorCode;
	public final String message;

	//No error
	public PtError(){
		this(0, "EC_NONE", "");
	}

	public PtError(int statusCode, String errorCode, String message){
		this.statusCode = statusCode;
		this.errorCode = errorCode;
		this.message = message;
	}
}
