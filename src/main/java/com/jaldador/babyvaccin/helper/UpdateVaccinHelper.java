/*
 * Hands the user, id, an integer action and a date to a RecordSyncTask, along with a fresh
 * progress dialog and a fixed URL. The code, message and listener fields are package-visible, and
 * this class itself only ever sets the listener.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.util.Date;

public final class UpdateVaccinHelper
{
	private Context context;
	int code;
	String message;
	ResultCallback listener;
	
	public UpdateVaccinHelper(Context context)
	{
		this.context = context;
	}
	
	public final void setListener(ResultCallback listener)
	{
		this.listener = listener;
	}
	
	public final void updateVaccin(String user, String id, int action, Date date)
	{
		try
		{
			ProgressDialog dialog = new ProgressDialog(context);
			String url = "http://app.example:8081/babyvaccin/updatevaccin.json";
			Log.i("UpdateVaccinHelper", url);
			new RecordSyncTask(this, dialog, user, id, action, date).execute(new String[]{url});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
