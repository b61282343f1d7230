/*
 * Background GET whose reply is discarded. Success just means no exception was thrown, and failure
 * writes a fixed retry message to the helper's errorMessage without calling anyone.
 */
package com.jaldador.babyvaccin.helper;

import android.os.AsyncTask;

import com.jaldador.babyvaccin.update.HttpUtil;

final class RandCodeTask extends AsyncTask
{
	final RandCodeHelper randCodeHelper;
	
	RandCodeTask(RandCodeHelper helper)
	{
		this.randCodeHelper = helper;
	}
	
	private String fetchRandCode(String... paras)
	{
		try
		{
			HttpUtil.get(paras[0]);
			return "SUCCEED";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			randCodeHelper.errorMessage = "网络繁忙，请稍候再试。";
			return "FAILED";
		}
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		// execute handed the String[] over as the varargs array itself, so this cast succeeds and
		// paras[0] is the URL.
		return fetchRandCode((String[])arg0);
	}
}
