/*
 * Immutable holder of three strings, SN, mvi and bvi, stored as given.
 */
package com.pt.ws;

public class TrackerInfo {

	public final String SN;
	public final String mvi;	//"version,number", like bvi
	public final String bvi;

	public TrackerInfo(String sn, String mvi, String bvi){
		this.SN = sn;
		this.mvi = mvi;
		this.bvi = bvi;
	}
}
