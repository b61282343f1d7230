/*
 * Posts feedback in the background and reports the outcome on the feedback screen. onPreExecute
 * creates and shows the activity's progress dialog. doInBackground posts content, contact and user
 * id as form fields f, e and u to the first argument's URL. onPostExecute dismisses the dialog,
 * shows either thanks or a busy message, and posts FinishRunnable 2000 ms later.
 */
package com.jaldador.babyvaccin.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.jaldador.babyvaccin.update.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//意见反馈：提交任务
final class FeedBackSubmitTask extends AsyncTask {

	FeedBackSubmitTask(FeedBackActivity activity, String content, String contact,
			String userId) {
		super();
		this.activity = activity;
		this.content = content;
		this.contact = contact;
		this.userId = userId;
	}

	//意见反馈：向指定地址提交反馈信息
	private String sendFeedback(String params[]) {
		// The result stays "-1" unless HttpUtil.post returns without throwing, in which case it
		// becomes "0". Any exception is printed and swallowed, so onPostExecute always receives
		// one of the two strings.
		String result = "-1";
		try {
            List form = new ArrayList();
            //反馈意见
            form.add(new BasicNameValuePair("f", content));
            //联系电话
            form.add(new BasicNameValuePair("e", contact));
            //用户ID
            form.add(new BasicNameValuePair("u", userId));
            //提交反馈信息
			HttpUtil.post(params[0], form);
			result = "0";
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	//意见反馈：后台提交
	@Override
	protected Object doInBackground(Object objects[]) {
		return sendFeedback((String[]) objects);
	}

	//对话框关闭
    //显示提交结果
    //2000ms迟延后关闭画面
	@Override
	protected void onPostExecute(Object obj) {
		String s = (String) obj;
		//对话框关闭
		activity.progressDialog.dismiss();
		if (s.equals("0")) {
			//"感谢您宝贵的意见。"显示
			Toast.makeText(activity.activity, "感谢您宝贵的意见。", Toast.LENGTH_SHORT).show();
		} else {
			// Any result other than "0" means the post failed and shows the busy message; the
			// delayed FinishRunnable is posted in both cases.
			Toast.makeText(activity.activity, "网络繁忙，请稍候再试。", Toast.LENGTH_SHORT).show();
		}

		//2000ms迟延后关闭画面
		new Handler().postDelayed(new FinishRunnable(this), 2000L);

		super.onPostExecute(s);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity.activity);
		activity.progressDialog.setMessage("提交反馈意见...");
		activity.progressDialog.show();
		super.onPreExecute();
	}

	//反馈意见
	private final String content;
	//联系电话
	private final String contact;
	//用户ID
	private final String userId;
	
	//当前FeedBackActivity
	final FeedBackActivity activity;
}
