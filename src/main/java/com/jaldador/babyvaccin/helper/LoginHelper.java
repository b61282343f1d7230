/*
 * Builds a URL-encoded login URL, logs it without the password and starts a LoginUserTask with a
 * new progress dialog. The message, code and listener fields are package-visible state reachable
 * from that task.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class LoginHelper
{
	private Context context;
	String message;
	int code = 0;
	LoginListener listener;
	
	public LoginHelper(Context context)
	{
		this.context = context;
	}
	
	public final void setListener(LoginListener listener)
	{
		this.listener = listener;
	}
	
	public final void login(String user, String pass)
	{
		try
		{
			ProgressDialog dialog = new ProgressDialog(context);
			// Encoding turns any '&' in the values into %26, so the first "&p=" is the real
			// separator that the log trim relies on.
			String url = String.format("http://app.example:8081/babyvaccin/login.json?u=%s&p=%s", encode(user), encode(pass));
			// the password is left out of the log
			Log.i("LoginHelper", url.substring(0, url.indexOf("&p=")));
			new LoginUserTask(this, dialog).execute(new String[]{url});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private static String encode(String value) throws UnsupportedEncodingException
	{
		// UTF-8 form encoding, so "a b&c" becomes "a+b%26c"; null passes through, and
		// String.format then writes the text null.
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
}
