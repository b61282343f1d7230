// Stand-in for the device location SDK (stubs/): written for this app, not the vendor's code.
package com.baidu.location;

/**
 * Stand-in for the device location SDK's fix (stubs/, not the vendor's code): latitude, longitude
 * and the address text, when one was found.
 */
public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final String addrStr;

	BDLocation(double latitude, double longitude, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
