/*
 * Sets the shared Sdk key, posts one record through TelemeteryMgt and prints the returned
 * PtError's fields without asserting, so it passes whatever the server answers.
 */
package com.pt.ws;

import com.pt.sdk.DateTimeParam;
import com.pt.sdk.GeolocParam;
import com.pt.sdk.Sdk;
import java.math.BigDecimal;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The app's part, under Robolectric, against the stub started as the README says
@RunWith(RobolectricTestRunner.class)
public class PostExample {

	@Test
	public void run(){
		Sdk.getInstance().setApiKey("demo-key");
		GeolocParam geo = new GeolocParam(new BigDecimal("45.50"), new BigDecimal("-73.56"), new BigDecimal("90"));
		PtError err = TelemeteryMgt.post("00:1a:7d:da:71:13", geo, new DateTimeParam(new Date()), "1234.5",
				new TrackerInfo("3001234", "1.4.2,12", "1.0.1,3"), new VehicleInfo("1FTFW1ET5DFC10312", "J1939"), "demo");
		// An unreachable server still prints here, as -1 EC_FAIL, rather than throwing.
		System.out.println("PtError: " + err.statusCode + " " + err.errorCode + " " + err.message);
	}
}
