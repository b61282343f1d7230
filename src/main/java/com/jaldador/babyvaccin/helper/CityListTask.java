/*
 * Fetches the city list from the URL given as the first execute argument, logs it, and lets
 * LocationHelper.parseCities fill the helper's state. A network or parse exception turns into
 * FAILED, and the busy message is left on the helper. onPostExecute then calls onSuccess or
 * onError when a callback was given.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;
import android.util.Log;

import com.jaldador.babyvaccin.update.HttpUtil;

final class CityListTask extends AsyncTask
{
	private final TaskCallback listener;
	final LocationHelper locationHelper;
	
	CityListTask(LocationHelper locationHelper, TaskCallback listener)
	{
		this.locationHelper = locationHelper;
		this.listener = listener;
	}
	
	private String fetchCities(String... paras)
	{
		try
		{
			String json = HttpUtil.get(paras[0]);
			// Writes the whole raw response to the log under the LocationHelper tag before it is
			// parsed.
			Log.d("LocationHelper", json);
			locationHelper.parseCities(json);
			return "SUCCEED";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			// onPostExecute reads this field from the helper for onError.
			locationHelper.errorMessage = "网络繁忙，请稍候再试。";
			return "FAILED";
		}
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return fetchCities((String[])arg0);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String r = (String)result;
		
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
