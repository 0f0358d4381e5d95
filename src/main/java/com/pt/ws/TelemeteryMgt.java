/*
 * Sends one telemetry message to the "tm" web service. post checks for an SDK API key, normalizes
 * the MAC and odometer, and builds an UPGRADE Telemetery from the tracker, location, time and
 * optional vehicle data. It serializes that record with Gson and posts it through a PtClient, then
 * turns a non-200 reply into a PtError.
 */
package com.pt.ws;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pt.TLog;
import com.pt.sdk.DateTimeParam;
import com.pt.sdk.GeolocParam;
import com.pt.sdk.Sdk;

import java.net.HttpURLConnection;

public class TelemeteryMgt {
	
	public static final String TAG = "WS";
	public static final String SERVICE = "tm";
	
	/*
	 * A simple ws helper class to send telemetry data over webservice
	 * */
	
	public static PtError post(
			@NonNull String bdMAC,
			@NonNull GeolocParam geoloc, 
			@NonNull DateTimeParam dt,
			@NonNull String odo,
			@NonNull TrackerInfo ti,
			VehicleInfo vi,
			@NonNull String appId){
		
		PtError err = new PtError();
		String ak = Sdk.getInstance().getApiKey();
		// Without an API key the method returns at once, before any client is built or request is
		// sent.
		if (TextUtils.isEmpty(ak)) return new PtError(0, "EC_FAIL", "API key missing!"); 
		PtClient ptc = new PtClient.ParamsBuilder(ak).
				build();
		
		String tmp;
		
		// For example, "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
		String mac = bdMAC.toUpperCase().replace(":","");
		String serial = ti.SN;
		
		Long heading = geoloc.heading.longValue();
		
		Long odometer = 0L;
		try {
			if (!odo.isEmpty()){
				
				//Drop any fractional part before parsing
				int pos = odo.indexOf(".");
				// For "12345.67", pos is 5 and "12345" is parsed. A string that starts with ".",
				// such as ".5", fails parsing and leaves the odometer at 0.
				if (pos > 0){
					tmp = odo.substring(0, pos);
				} else {
					tmp = odo;
				}
				odometer = Long.parseLong(tmp);
			}
		} catch (NumberFormatException e) {
			//Unparsable odometer is sent as 0
		}
		
		String extra = "";
		String vin = (null != vi) ? vi.VIN : "";
		// The vehicle info is optional; when it is null, VIN and bus are sent as empty strings.
		String bus = (null != vi) ? vi.bus.toString() : ""; 
		
		Telemetery tm = 
				new Telemetery(0L, mac, serial, geoloc.latitude, geoloc.longitude, heading, 
				odometer, dt.toString(), extra, "UPGRADE", ti.mvi.toString(), ti.bvi.toString(), 
				vin, bus, appId);
		
		Gson gson = new Gson();
		TLog.d(TAG, gson.toJson(tm));
		PtResponse response = ptc.post(SERVICE, null, gson.toJson(tm));
		
		// A null response or an HTTP 200 reply returns the PtError from the no-argument
		// constructor. Any other status returns that code with the response JSON as the message.
		if (null != response && response.mStatusCode != HttpURLConnection.HTTP_OK && null != err){
			err = new PtError(response.mStatusCode, "EC_FAIL", response.mJson);
		}
		return err;	
	}
}
