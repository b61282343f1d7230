package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows tipView1 only while the phone field is empty. INVISIBLE keeps the layout from shifting.
 */
final class RegisterPhoneWatcher implements TextWatcher {

	RegisterPhoneWatcher(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
        if(s.length() == 0) {
        	activity.tipView1.setVisibility(View.VISIBLE);
        } else {
        	activity.tipView1.setVisibility(View.INVISIBLE);
        }		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	private final RegisterActivity activity;
}
