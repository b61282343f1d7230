// Stand-in for the device location SDK (stubs/): written for this app, not the vendor's code.
package com.baidu.location;

/**
 * Stand-in for the device location SDK's options (stubs/, not the vendor's code). Only the address
 * type changes what this stand-in does: "all" asks for the address text of each fix.
 */
public class LocationClientOption {
	String addrType;
	int scanSpan;
	String coorType;
	boolean cacheDisabled;

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void disableCache(boolean cacheDisabled) {
		this.cacheDisabled = cacheDisabled;
	}
}
