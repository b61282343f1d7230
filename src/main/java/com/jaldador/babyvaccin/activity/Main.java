/*
 * Shows the splash layout, then one second later runs MainRedirectRunnable through a handler
 * created on the main thread; that runnable decides what opens next.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.jaldador.babyvaccin.R;

public class Main extends Activity {

	Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("Main", "onCreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		this.activity = this;
		
		//显示启动页1秒后再继续
		Handler handler = new Handler();
		handler.postDelayed(new MainRedirectRunnable(this), 1000);					
	}


}
