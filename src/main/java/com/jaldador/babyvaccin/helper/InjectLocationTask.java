/*
 * Background task that posts a latitude, longitude and address, passes the JSON reply to
 * LocationHelper.parseNearby, and reports the outcome through the given TaskCallback on the UI
 * thread. On failure the text is stored in the shared helper's errorMessage, and onError reads it
 * from there.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.jaldador.babyvaccin.update.HttpUtil;

final class InjectLocationTask extends AsyncTask
{
	private final TaskCallback listener;
	private final double lat;
	private final double lng;
	private final String address;
	final LocationHelper locationHelper;
	
	InjectLocationTask(LocationHelper helper, double lat, double lng, String addr, TaskCallback listener)
	{
		this.locationHelper = helper;
		this.lat = lat;
		this.lng = lng;
		this.address = addr;
		this.listener = listener;
	}
	
	private String inject()
	{
		try
		{
			List <NameValuePair> params = new ArrayList <NameValuePair> ();
			// Coordinates become text by string concatenation, so 31.25 is sent as "31.25".
			params.add(new BasicNameValuePair("lat", lat + ""));
			params.add(new BasicNameValuePair("lng", lng + ""));
			params.add(new BasicNameValuePair("addr", address));
			String json = 
					HttpUtil.post(
						"http://app.example:8081/babyvaccin/injectlocation.json", params);
			
			// Parsing stays inside the try, so an exception from it also yields FAILED.
			locationHelper.parseNearby(json);
			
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
		return inject();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String r = (String)result;
		
		// Only SUCCEED or FAILED ever comes back, so exactly one branch runs, and a null listener
		// skips both.
		if(r.equals("SUCCEED"))
		{
			if(listener != null)
			{
				listener.onSuccess();
			}
		}

		if(r.equals("FAILED"))
		{
			if(listener != null)
			{
				listener.onError(locationHelper.errorMessage);
			}
		}
		
		super.onPostExecute(result);
	}
}
