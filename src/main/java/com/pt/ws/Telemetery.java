/*
 * An immutable, serializable record of one telemetry message: tracker identity, position, heading,
 * odometer, vehicle and host-phone details. The no-argument constructor fills placeholder values
 * and the current time. The full constructor stores the caller's values and reads the phone's OS
 * version, model and brand from android.os.Build. The copy constructor changes only the id.
 * Equality and hashing depend on the id alone.
 */
package com.pt.ws;

import android.os.Build;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;

public class Telemetery implements Serializable{
 
	private static final long serialVersionUID = 1L;

	public final Long id;
	public final String bdMAC;
	public final String serial;
	public final BigDecimal latitude;
	public final BigDecimal longitude;
	public final Long heading;
	public final Long odometer;
	public final String extra;
	public final String createdOn;
	public final String type;			//type of message (PERIODIC, UPGRADE)
	public final String mvi;
	public final String bvi;
	public final String vIN;
	public final String vBus;
	public final String mobileAppId;
	public final String mobileDeviceOS;
	public final String mobileDeviceOSVersion;
	public final String mobileDeviceModel;
	public final String mobileDeviceManuf;
	public final String mobileSdkVersion;
	
	public Telemetery(){
		this.id =0L;
		this.bdMAC = "";
		this.serial = "";
		this.latitude = new BigDecimal(0);
		this.longitude = new BigDecimal(0);
		this.heading = 0L;
		this.odometer = 0L;
		this.extra = "";
		// Timestamp.toString gives the local time in "yyyy-mm-dd hh:mm:ss.f" form, so this record
		// carries the moment it was constructed.
		this.createdOn = new Timestamp(Calendar.getInstance().getTime().getTime()).toString();
		this.type = "PERIODIC";
		this.mvi = "?,0";
		this.bvi = "?,0";
		this.vIN = "";
		this.vBus = "";
		this.mobileAppId = "";
		this.mobileDeviceOS = "Android";
		this.mobileDeviceOSVersion = "";
		this.mobileDeviceModel = "";
		this.mobileDeviceManuf = "";
		this.mobileSdkVersion = "6.9.0";
	}
	
	/**
	 * Arguments are stored as given, with no null or range checks. The phone fields are read from
	 * Build each time this runs, and mobileDeviceManuf receives Build.BRAND rather than
	 * Build.MANUFACTURER.
	 */
	public Telemetery(Long id, String bdMAC, String serial, BigDecimal lat, BigDecimal lon, Long heading, Long odo, 
			String datetime,  String extra, String type, String mvi, String bvi, String vin, String bus, String appId){
		this.id = id;
		this.bdMAC = bdMAC;
		this.serial = serial;
		this.latitude = lat;
		this.longitude = lon;
		this.heading = heading;
		this.odometer = odo;
		this.extra = extra;
		this.createdOn = datetime;
		this.type = type;
		this.mvi = mvi;
		this.bvi = bvi;
		this.vIN = vin;
		this.vBus = bus;
		this.mobileAppId = appId;
		this.mobileDeviceOS = "Android";
		this.mobileDeviceOSVersion = Build.VERSION.RELEASE;
		this.mobileDeviceModel = Build.MODEL;
		this.mobileDeviceManuf = Build.BRAND;
		this.mobileSdkVersion = "6.9.0";
		
	}	
	
	//Copy of the given telemetery with a new id
	public Telemetery(Long telemeteryId,Telemetery telemetery){
		// Every field except the id is taken from the source, including createdOn and the
		// Build-derived phone fields, so the copy keeps the original timestamp and device details
		// instead of reading them again.
		this.id = telemeteryId;
		this.bdMAC = telemetery.bdMAC;
		this.serial = telemetery.serial;
		this.latitude = telemetery.latitude;
		this.longitude = telemetery.longitude;
		this.heading = telemetery.heading;
		this.odometer = telemetery.odometer;
		this.extra = telemetery.extra;
		this.createdOn = telemetery.createdOn;
		this.type = telemetery.type;
		this.mvi = telemetery.mvi;
		this.bvi = telemetery.bvi;
		this.vIN = telemetery.vIN;
		this.vBus = telemetery.vBus;
		this.mobileAppId = telemetery.mobileAppId;
		this.mobileDeviceOS = telemetery.mobileDeviceOS;
		this.mobileDeviceOSVersion = telemetery.mobileDeviceOSVersion;
		this.mobileDeviceModel = telemetery.mobileDeviceModel;
		this.mobileDeviceManuf = telemetery.mobileDeviceManuf;
		this.mobileSdkVersion = telemetery.mobileSdkVersion;
		
	}
	
	@Override
	public int hashCode() {
	
		int hash = 0;
		// Only the id feeds the hash, matching equals. Records that share an id, such as the 0L
		// that TelemeteryMgt.post assigns, hash alike and compare equal whatever their other
		// fields hold.
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}
	
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Telemetery)) {
			return false;
		}
		Telemetery other = (Telemetery) object;
		// Two null ids count as equal. A null id against a non-null one, or two different ids,
		// gives false.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}
}
