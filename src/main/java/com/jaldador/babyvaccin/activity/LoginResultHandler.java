package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.widget.Toast;
import com.jaldador.babyvaccin.helper.LoginListener;

/**
 * Handles the outcome of a login attempt.
 */
final class LoginResultHandler implements LoginListener {
	
	LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int update) {
		// Saved before branching, so the baby info screen and every later one find the login name.
		LoginActivity.saveLoginPrefs(activity);
		// 1: the baby info has to be filled in before going on
    	if (update == 1) {
    		Intent intent = new Intent(activity.activity, BabyInfoActivity.class);
        	intent.putExtra("login_proc", true);
        	// Request code 2 marks the result as returning from the login flow.
        	activity.startActivityForResult(intent, 2);
    	} else {
    		Intent intent = new Intent(activity.activity, MainFrameActivity.class);
    		// CLEAR_TOP reuses an existing main frame, and finishing removes login from the back
    		// stack.
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
    	}
	}

	@Override
	public void onError(String msg) {
		Toast.makeText(activity.activity, msg, 
				Toast.LENGTH_SHORT).show();
	}
	
	private final LoginActivity activity;
}
