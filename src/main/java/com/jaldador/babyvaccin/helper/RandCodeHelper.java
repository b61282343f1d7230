/*
 * Sends one GET carrying the URL-encoded user name through a RandCodeTask. The reply is never
 * read, and the only outcome kept is errorMessage, which the task sets on failure.
 */
package com.jaldador.babyvaccin.helper;

import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class RandCodeHelper
{
	private Context context;
	String errorMessage;
	
	public RandCodeHelper(Context context)
	{
		this.context = context;
	}
	
	public final void requestRandCode(String user)
	{
		try
		{
			String url = String.format("http://app.example:8081/babyvaccin/getrandcode.json?u=%s", encode(user));
			Log.i("RandCodeHelper", url);
			new RandCodeTask(this).execute(new String[]{url});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private static String encode(String value) throws UnsupportedEncodingException
	{
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
}
