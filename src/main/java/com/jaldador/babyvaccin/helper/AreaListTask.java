/*
 * Downloads the inject address data from the URL passed as the first execute argument and has the
 * shared LocationHelper parse it. The outcome goes to the optional callback on the UI thread. Any
 * exception, in the fetch or the parse, gives FAILED and routes to onError. A clean parse gives
 * onSuccess.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;

import com.jaldador.babyvaccin.update.HttpUtil;

final class AreaListTask extends AsyncTask
{
	private final TaskCallback listener;
	final LocationHelper locationHelper;
	
	AreaListTask(LocationHelper locationHelper, TaskCallback listener)
	{
		this.locationHelper = locationHelper;
		this.listener = listener;
	}
	
	private String fetchAreas(String... paras)
	{
		try
		{
			String json = HttpUtil.get(paras[0]);
			locationHelper.parseInjectAddresses(json);
			return "SUCCEED";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			// Stored on the shared helper because onPostExecute reads it back from there to pass
			// to onError.
			locationHelper.errorMessage = "网络繁忙，请稍候再试。";
			return "FAILED";
		}
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return fetchAreas((String[])arg0);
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
