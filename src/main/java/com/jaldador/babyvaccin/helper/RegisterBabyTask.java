/*
 * Background task that posts a user, baby id, name and birthday as form fields and reads ret from
 * the JSON reply into the shared RegisterHelper. On the UI thread it then dismisses the progress
 * dialog and calls the helper's baby listener. A ret of 0 means success, and a ret of -1 takes the
 * server's desc as the message.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.jaldador.babyvaccin.update.HttpUtil;

final class RegisterBabyTask extends AsyncTask
{
	final RegisterHelper registerHelper;
	private final ProgressDialog dialog;
	private final String user;
	private final String babyId;
	private final String babyName;
	private final String birthday;
	
	RegisterBabyTask(RegisterHelper helper, ProgressDialog dialog, 
			String user, String babyId, String babyName, String birthday)
	{
		this.registerHelper = helper;
		this.dialog = dialog;
		this.user = user;
		this.babyId = babyId;
		this.babyName = babyName;
		this.birthday = birthday;
	}
	
	private String register(String... paras)
	{
		try
		{
			List <NameValuePair> params = new ArrayList <NameValuePair> ();
			params.add(new BasicNameValuePair("u", user));
			params.add(new BasicNameValuePair("b", babyId));
			params.add(new BasicNameValuePair("n", babyName));
			params.add(new BasicNameValuePair("d", birthday));
			
			String json = HttpUtil.post(paras[0], params);
			JSONObject jObj = new JSONObject(json);
			// ret is stored before the checks, so the helper keeps the last server code even when
			// the task fails.
			registerHelper.ret = jObj.getInt("ret");
			
			if(registerHelper.ret == 0)
			{
				return "SUCCEED";
			}
			else if(registerHelper.ret == -1)
			{
				// Only ret -1 carries a desc; any other nonzero code fails with message left as it
				// was.
				registerHelper.message = jObj.getString("desc");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Network errors, bad JSON and missing keys all land here and replace message with a
			// fixed retry text.
			registerHelper.message = "网络繁忙，请稍候再试。";
		}
		
		return "FAILED";
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return register((String[])arg0);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// The dialog is dismissed first, so it closes even when no listener is set.
		dialog.dismiss();
		
		String r = (String)result;
		
		if(r.equals("SUCCEED"))
		{
			if(registerHelper.babyListener != null)
			{
				registerHelper.babyListener.onSuccess();
			}
		}

		if(r.equals("FAILED"))
		{
			if(registerHelper.babyListener != null)
			{
				registerHelper.babyListener.onError(registerHelper.message);
			}
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute()
	{
		dialog.setMessage("提交宝宝资料...");
		dialog.show();
		
		super.onPreExecute();
	}
}
