/*
 * Passes each non-null location fix from the Baidu location client to whatever callback the
 * VaccinApp currently holds, and drops the fix when no callback is set; POI results are ignored.
 */
package com.jaldador.babyvaccin;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class LocationReceiver implements BDLocationListener {

	final VaccinApp app;

	LocationReceiver(VaccinApp app) {
		this.app = app;
	}

	@Override
	public final void onReceiveLocation(BDLocation locData) {
		if (locData != null) {
			if (null != app.callback)
				app.callback.onLocationResult(locData.getLatitude(),
						locData.getLongitude(), locData.getAddrStr());
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}

}
