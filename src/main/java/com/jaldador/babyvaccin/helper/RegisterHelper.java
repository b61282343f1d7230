/*
 * Front end for three server calls: fetching baby info, registering a user and registering a baby.
 * Each call builds a URL, creates a new ProgressDialog and launches its task. The tasks write
 * results into the package fields ret, message and loginName and call the matching listener in
 * onPostExecute, so whichever listener is set when a task finishes is the one notified. One
 * instance serves every call, so a later call overwrites the results of an earlier one.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class RegisterHelper
{
	private Context context;
	int ret;
	String message;
	UserListener userListener;
	BabyInfoListener babyInfoListener;
	BabyListener babyListener;
	String loginName;
	/**
	 * Static and shared by every task; it parses text made of a four-digit year, month and day
	 * joined by hyphens, such as the birthday in BabyInfoTask.
	 */
	static final SimpleDateFormat dateFormat = 
			new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	
	public RegisterHelper(Context context)
	{
		this.context = context;
	}
	
	public final void setBabyInfoListener(BabyInfoListener listener)
	{
		babyInfoListener = listener;
	}
	
	public final void setBabyListener(BabyListener listener)
	{
		babyListener = listener;
	}
	
	public final void setUserListener(UserListener listener)
	{
		this.userListener = listener;
	}
	
	public final void fetchBabyInfo(String loginName)
	{
		try
		{
			ProgressDialog dialog = new ProgressDialog(context);
			String url = String.format("http://app.example:8081/babyvaccin/babyinfo.json?u=%s", encode(loginName));
			Log.i("RegisterHelper", url);
			new BabyInfoTask(this, dialog).execute(new String[]{url});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public final void registerUser(String user, String pass, String randCode)
	{
		try
		{
			ProgressDialog dialog = new ProgressDialog(context);
			// Encoding each value turns '&' into %26, so the first "&p=" in the URL is the
			// password separator used to trim the log.
			String url = String.format("http://app.example:8081/babyvaccin/register.json?u=%s&p=%s&x=%s", encode(user), encode(pass), encode(randCode));
			// the password and the code are left out of the log
			Log.i("RegisterHelper", url.substring(0, url.indexOf("&p=")));
			new RegisterUserTask(this, dialog).execute(new String[]{url});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void registerBaby(String user, String babyId, String babyName, String birthday)
	{
		try
		{
			ProgressDialog dialog = new ProgressDialog(context);
			// No query string here, because RegisterBabyTask sends the baby fields as POST
			// parameters.
			String url = "http://app.example:8081/babyvaccin/registerbaby.json";
			Log.i("RegisterHelper", url);
			new RegisterBabyTask(this, dialog, user, babyId, babyName, birthday).execute(new String[]{url});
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
