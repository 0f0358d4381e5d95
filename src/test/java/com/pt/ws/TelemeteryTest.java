/*
 * Posts through TelemeteryMgt to a TelemetryServer opened on a free port for each test, and checks
 * both the returned PtError and the JSON body the server kept. start points pt.ws.url at that port
 * and sets the accepted key, so each test begins with a working key and no records.
 */
package com.pt.ws;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.pt.sdk.DateTimeParam;
import com.pt.sdk.GeolocParam;
import com.pt.sdk.Sdk;
import java.io.*;
import java.math.BigDecimal;
import java.util.Date;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.TelemetryServer;

@RunWith(RobolectricTestRunner.class)
public class TelemeteryTest {

	TelemetryServer ws;
	/**
	 * A fixed epoch date keeps createdOn predictable; the expected text is built from dt itself,
	 * so the time zone doesn't matter.
	 */
	DateTimeParam dt = new DateTimeParam(new Date(0));

	@Before
	public void start() throws IOException {
		ws = new TelemetryServer(0, "key");
		System.setProperty("pt.ws.url", "http://localhost:" + ws.server.getAddress().getPort() + "/");
		Sdk.getInstance().setApiKey("key");
	}

	@After
	public void stop(){
		ws.server.stop(0);
	}

	PtError post(String odo, VehicleInfo vi){
		GeolocParam geo = new GeolocParam(BigDecimal.ONE, new BigDecimal("-73.6"), new BigDecimal("271.9"));
		return TelemeteryMgt.post("aa:bb:0d", geo, dt, odo, new TrackerInfo("SN", "1.2,3", "?,0"), vi, "app");
	}

	Telemetery sent(){
		return new Gson().fromJson(ws.records.get(ws.records.size() - 1), Telemetery.class);
	}

	@Test
	public void postsRecordAsJson(){
		assertEquals("EC_NONE", post("12345.6", new VehicleInfo("VIN", "J1939")).errorCode);
		Telemetery tm = sent();
		assertEquals(new BigDecimal("-73.6"), tm.longitude);
		// Traced: aa:bb:0d becomes AABB0D, odometer 12345.6 is cut to 12345, heading 271.9 to 271,
		// and type comes out as UPGRADE.
		assertEquals("AABB0D 12345 271 " + dt + " SN 1.2,3 VIN J1939 app UPGRADE", String.join(" ", tm.bdMAC,
				"" + tm.odometer, "" + tm.heading, tm.createdOn, tm.serial, tm.mvi, tm.vIN, tm.vBus, tm.mobileAppId, tm.type));
	}

	@Test
	public void sendsZeroOdometerAndEmptyVehicleWhenMissing(){
		// A bare fraction, non-numeric text and empty text must all still post and send odometer
		// 0, while a null VehicleInfo sends an empty VIN and bus.
		for (String odo : new String[] {".5", "abc", ""}) {
			assertEquals("EC_NONE", post(odo, null).errorCode);
			Telemetery tm = sent();
			assertEquals("0", tm.odometer + tm.vIN + tm.vBus);
		}
	}

	@Test
	public void failsWithoutKeyOnRefusalAndWhenUnreachable(){
		Sdk.getInstance().setApiKey(null);
		PtError err = post("1", null);
		// A null key gives status 0 rather than an HTTP code.
		assertEquals("0 EC_FAIL", err.statusCode + " " + err.errorCode);
		Sdk.getInstance().setApiKey("wrong");
		err = post("1", null);
		assertEquals("401 EC_FAIL", err.statusCode + " " + err.errorCode);
		assertTrue(err.message.contains("Invalid API key"));
		assertTrue(ws.records.isEmpty());
		// With the server stopped the post can't connect, which is reported as -1.
		ws.server.stop(0);
		err = post("1", null);
		assertEquals("-1 EC_FAIL", err.statusCode + " " + err.errorCode);
	}

	@Test
	public void recordEqualsByIdAndSerializes() throws Exception {
		Telemetery tm = new Telemetery(7L, "M", "S", null, null, 1L, 2L, "d", "", "", "", "", "V", "B", "");
		Telemetery copy = new Telemetery(8L, tm);
		// Equality goes by id alone: id 8 differs, while id 7 over an empty record equals tm.
		assertNotEquals(tm, copy);
		assertEquals(tm, new Telemetery(7L, new Telemetery()));
		assertEquals(tm.hashCode(), new Telemetery(7L, new Telemetery()).hashCode());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(copy);
		}
		Telemetery back = (Telemetery) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("8 V B", back.id + " " + back.vIN + " " + back.vBus);
	}
}
