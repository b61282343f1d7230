/*
 * Fire-and-forget task that GETs a URL in the background and ignores the reply body. With no
 * onPostExecute nobody is notified, and a failure only leaves a fixed retry message in the
 * helper's errorMessage.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;

import com.jaldador.babyvaccin.update.HttpUtil;

final class LocationRequestTask extends AsyncTask
{
	private final String url;
	final LocationHelper locationHelper;
	
	LocationRequestTask(LocationHelper locationHelper, String url)
	{
		this.locationHelper = locationHelper;
		this.url = url;
	}
	
	private String request()
	{
		try
		{
			HttpUtil.get(url);
			return "SUCCEED";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			locationHelper.errorMessage = "网络繁忙，请稍候再试。";
			return "FAILED";
		}
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return request();
	}
}
