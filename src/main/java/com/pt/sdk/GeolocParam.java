/*
 * Holds latitude, longitude and heading as final BigDecimal fields, stored exactly as given
 * without checks.
 */
package com.pt.sdk;

import java.math.BigDecimal;

public class GeolocParam {

	public final BigDecimal latitude;
	public final BigDecimal longitude;
	public final BigDecimal heading;

	public GeolocParam(BigDecimal lat, BigDecimal lon, BigDecimal heading){
		this.latitude = lat;
		this.longitude = lon;
		this.heading = heading;
	}
}
