/*
 * Closes the baby info screen without saving anything, reporting RESULT_CANCELED with an empty
 * intent to the activity that started it for a result.
 */
package com.jaldador.babyvaccin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class BabyInfoCancelListener implements View.OnClickListener {
	
	BabyInfoCancelListener(BabyInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
	}
	
	private final BabyInfoActivity activity;
}
