/*
 * Background task that GETs a baby's record as JSON, builds a BabyInfo from it and reports through
 * the RegisterHelper's baby-info listener. The request runs in doInBackground, results go into
 * babyInfo and the shared helper's fields, and onPostExecute, on the UI thread, dismisses the
 * dialog and picks onSuccess or onError.
 */
package com.jaldador.babyvaccin.helper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

import com.jaldador.babyvaccin.model.BabyInfo;
import com.jaldador.babyvaccin.update.HttpUtil;

final class BabyInfoTask extends AsyncTask
{
	final RegisterHelper registerHelper;
	private final ProgressDialog dialog;
	/**
	 * Stays null unless ret is 0 and every field reads and parses.
	 */
	BabyInfo babyInfo = null;
	
	BabyInfoTask(RegisterHelper helper, ProgressDialog dialog)
	{
		this.registerHelper = helper;
		this.dialog = dialog;
	}
	
	private String fetch(String... paras)
	{
		try
		{
			String json = HttpUtil.get(paras[0]);
			
			JSONObject jObj = new JSONObject(json);
			// A nonzero ret falls through to FAILED without touching message, so onError gets
			// whatever message the helper held before.
			registerHelper.ret = jObj.getInt("ret");
			
			if(registerHelper.ret == 0)
			{
				babyInfo = new BabyInfo();
				String babyId = jObj.getString("babyId");
				String name = jObj.getString("name");
				String sex = jObj.getString("sex");
				String birthday = jObj.getString("birthday");
				String motherName = jObj.getString("motherName");
				int flag = jObj.getInt("flag");
				
				babyInfo.setBabyId(babyId);
				babyInfo.setName(name);
				babyInfo.setSex(sex);
				// A birthday not in the helper's year-month-day pattern throws ParseException,
				// which the catch below turns into FAILED.
				babyInfo.setBirthday(RegisterHelper.dateFormat.parse(birthday));
				babyInfo.setMotherName(motherName);
				babyInfo.setFlag(flag);
				
				return "SUCCEED";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			registerHelper.message = "网络繁忙，请稍候再试。";
		}
		
		return "FAILED";
	}

	@Override
	protected final Object doInBackground(Object... arg0)
	{
		return fetch((String[])arg0);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		dialog.dismiss();
		
		String r = (String)result;
		
		if(r.equals("SUCCEED"))
		{
			if(registerHelper.babyInfoListener != null)
			{
				registerHelper.babyInfoListener.onSuccess(babyInfo);
			}
		}

		if(r.equals("FAILED"))
		{
			if(registerHelper.babyInfoListener != null)
			{
				registerHelper.babyInfoListener.onError(registerHelper.message);
			}
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute()
	{
		dialog.setMessage("获取宝宝资料...");
		dialog.show();
		
		super.onPreExecute();
	}
}
