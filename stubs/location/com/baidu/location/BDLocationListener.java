// Stand-in for the device location SDK (stubs/): written for this app, not the vendor's code.
package com.baidu.location;

/**
 * Stand-in for the device location SDK's listener (stubs/, not the vendor's code): receives each
 * fix that LocationClient hands on.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
