/*
 * Closes the feedback screen on click without setting a result and without sending anything typed.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

//意见反馈画面
//关闭监听器
final class FeedBackCloseListener implements View.OnClickListener {
	
	FeedBackCloseListener(FeedBackActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
	
	final FeedBackActivity activity;
}
