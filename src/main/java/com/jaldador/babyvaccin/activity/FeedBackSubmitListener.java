/*
 * Checks the feedback text before sending. Text that is null or shorter than five characters only
 * shows a prompt toast. Otherwise FeedBackActivity.sendFeedback gets the login name, the advice
 * text and the contact text. The length is counted untrimmed, so five spaces pass.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;
import android.widget.Toast;

//意见反馈画面
//提交监听器
final class FeedBackSubmitListener implements View.OnClickListener {

	FeedBackSubmitListener(FeedBackActivity activity) {
		super();
		this.activity = activity;
	}

	//意见反馈：提交反馈信息
	@Override
	public void onClick(View view) {
		//反馈意见少于5个字符时不提交
		if (activity.adviceEdit.getText() == null || activity.adviceEdit.getText().toString().length() < 5) {
			//提示输入反馈意见
			Toast.makeText(activity.activity, "请输入反馈意见.", Toast.LENGTH_SHORT).show();
		} else {
			//意见反馈：提交反馈信息
			FeedBackActivity.sendFeedback(activity, activity.getLoginName(),
					activity.adviceEdit.getText().toString(), activity.contactEdit.getText().toString());
		}
	}
	
	//当前FeedBackActivity
	final FeedBackActivity activity;
}
