/*
 * Checks a login through one GET whose JSON carries a numeric ret. ret 0 and 1 both count as
 * success and reach listener.onResult with the code. Any other ret, or any exception, reaches
 * listener.onError with a message. The progress dialog opens in onPreExecute and closes before
 * either callback.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

import com.jaldador.babyvaccin.update.HttpUtil;

final class LoginUserTask extends AsyncTask
{
	private final ProgressDialog dialog;
	final LoginHelper loginHelper;
	
	LoginUserTask(LoginHelper helper, ProgressDialog dialog)
	{
		this.dialog = dialog;
		this.loginHelper = helper;
	}
	
	private String login(String... paras)
	{
		try
		{
			String json = HttpUtil.get(paras[0]);
			
			JSONObject jObj = new JSONObject(json);
			// Stored before the branches, so the listener can tell 0 from 1. A later failure still
			// leaves this value here.
			loginHelper.code = jObj.getInt("ret");
			
			if(loginHelper.code == 0)
			{
				loginHelper.message = "";
				return "SUCCEED";
			}
			else if(loginHelper.code == 1)
			{
				// The desc text is kept in message, but onResult receives only the code.
				loginHelper.message = jObj.getString("desc");
				return "SUCCEED";
			}
			else
			{
				loginHelper.message = jObj.getString("desc");
				return "FAILED";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			// A failure reading desc after ret lands here too, replacing any server text with the
			// busy message.
			loginHelper.message = "网络繁忙，请稍候再试。";
			return "FAILED";
		}
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return login((String[])arg0);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// Dismissed first, whichever outcome follows.
		dialog.dismiss();
		
		String r = (String)result;
		
		if(r.equals("SUCCEED"))
		{
			if(loginHelper.listener != null)
			{
				loginHelper.listener.onResult(loginHelper.code);
			}
		}

		if(r.equals("FAILED"))
		{
			if(loginHelper.listener != null)
			{
				loginHelper.listener.onError(loginHelper.message);
			}
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute()
	{
		dialog.setMessage("正在验证用户...");
		dialog.show();
		
		super.onPreExecute();
	}
}
