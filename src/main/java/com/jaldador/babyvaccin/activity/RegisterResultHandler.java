/*
 * Reports the registration outcome: an error shows its message as a toast and leaves the form
 * open, while success shows a toast and closes the screen one second later.
 */
package com.jaldador.babyvaccin.activity;

import android.os.Handler;
import android.widget.Toast;
import com.jaldador.babyvaccin.helper.UserListener;

final class RegisterResultHandler implements UserListener {
	
	RegisterResultHandler(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {
		Toast.makeText(activity.activity, "注册成功.", Toast.LENGTH_SHORT).show();
		// The 1000 ms delay lets the success toast appear before the screen is finished.
		new Handler().postDelayed(new RegisterFinishRunnable(this), 1000);	
	}
	
	@Override
	public void onError(String msg) {
		Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();		
	}
	
	final RegisterActivity activity;
}
