// Stand-in for the device location SDK (stubs/): written for this app, not the vendor's code.
package com.baidu.location;

/**
 * Stand-in for the device location SDK's options (stubs/, not the vendor's code). Only the address
 * type changes what this stand-in does: "all" asks for the address text of each fix. It hands on
 * one fix per request, in the device's own coordinates, never cached, so the other options have
 * nothing to change.
 */
public class LocationClientOption {
	String addrType;

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setCoorType(String coorType) {
	}

	public void disableCache(boolean cacheDisabled) {
	}
}
