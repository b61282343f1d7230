/*
 * Background task that posts a user name, latitude, longitude and address, ignores the reply body,
 * and reports to the given TaskCallback on the UI thread. On failure the text goes into the shared
 * LocationHelper's errorMessage, and onError reads it from there.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.jaldador.babyvaccin.update.HttpUtil;

final class UploadLocationTask extends AsyncTask
{
	private final TaskCallback listener;
	private final String user;
	private final double lat;
	private final double lng;
	private final String address;
	final LocationHelper locationHelper;
	
	UploadLocationTask(LocationHelper locationHelper, String user, double lat, double lng, String address, TaskCallback listener)
	{
		this.locationHelper = locationHelper;
		this.user = user;
		this.lat = lat;
		this.lng = lng;
		this.address = address;
		this.listener = listener;
	}
	
	private String upload()
	{
		try
		{
			List <NameValuePair> params = new ArrayList <NameValuePair> ();
			params.add(new BasicNameValuePair("u", user));
			// Doubles are turned into text by Double.toString, so 31.25 goes out as "31.25" and
			// small values go out in exponent form, such as "1.0E-4".
			params.add(new BasicNameValuePair("lat", lat + ""));
			params.add(new BasicNameValuePair("lng", lng + ""));
			params.add(new BasicNameValuePair("addr", address));
			// Success only means no exception was thrown; the reply is not parsed.
			HttpUtil.post("http://app.example:8081/babyvaccin/uploadlocation.json", params);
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
		return upload();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String r = (String)result;
		
		// Only these two strings come back, so exactly one branch runs, and a null listener skips
		// both.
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
