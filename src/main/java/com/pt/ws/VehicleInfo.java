/*
 * Immutable pair of VIN and bus strings, stored unchecked.
 */
package com.pt.ws;

public class VehicleInfo {

	public final String VIN;
	public final String bus;

	public VehicleInfo(String vin, String bus){
		this.VIN = vin;
		this.bus = bus;
	}
}
