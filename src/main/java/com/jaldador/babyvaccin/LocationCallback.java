/*
 * Receives one location result: latitude, longitude and an address string.
 */
package com.jaldador.babyvaccin;

public interface LocationCallback {
	public void onLocationResult(double latitude, double longitude,
			String address);
}
