/*
 * Background task that GETs a registration URL and reads ret from the JSON reply into the shared
 * RegisterHelper. On the UI thread it then dismisses the dialog and reports to the user listener.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

import com.jaldador.babyvaccin.update.HttpUtil;

final class RegisterUserTask extends AsyncTask
{
	final RegisterHelper registerHelper;
	private final ProgressDialog dialog;
	
	RegisterUserTask(RegisterHelper helper, ProgressDialog dialog)
	{
		this.registerHelper = helper;
		this.dialog = dialog;
	}
	
	private String register(String... paras)
	{
		try
		{
			String json = HttpUtil.get(paras[0]);
			
			JSONObject jObj = new JSONObject(json);
			registerHelper.ret = jObj.getInt("ret");
			
			if(registerHelper.ret == 0)
			{
				// On success message is cleared and loginName is kept on the helper for later use.
				registerHelper.message = "";
				registerHelper.loginName = jObj.getString("loginname");
				
				return "SUCCEED";
			}
			else if(registerHelper.ret == -1)
			{
				// Only ret -1 supplies desc; other nonzero codes fail with message left from
				// before.
				registerHelper.message = jObj.getString("desc");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A missing loginname key after ret 0 also lands here, so ret can read 0 while the
			// task reports FAILED.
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
		dialog.dismiss();
		
		String r = (String)result;
		
		if(r.equals("SUCCEED"))
		{
			if(registerHelper.userListener != null)
			{
				registerHelper.userListener.onSuccess();
			}
		}

		if(r.equals("FAILED"))
		{
			if(registerHelper.userListener != null)
			{
				registerHelper.userListener.onError(registerHelper.message);
			}
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute()
	{
		dialog.setMessage("注册新用户...");
		dialog.show();
		
		super.onPreExecute();
	}
}
