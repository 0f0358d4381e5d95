/*
 * Wraps one Date so that turning it into a string gives the fixed, second-precision pattern shown
 * below.
 */
package com.pt.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeParam {

	public final Date dateTime;

	public DateTimeParam(Date dateTime){
		this.dateTime = dateTime;
	}

	// Local default-zone time, e.g. "2020-01-31 14:05:09"
	@Override
	public String toString(){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(dateTime);
	}
}
