/*
 * Text watcher for the registration form's verification code field; only afterTextChanged acts,
 * since the hint follows the final length alone.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows codeHintView only while the code field is empty. INVISIBLE keeps the layout from shifting.
 */
final class RegisterCodeWatcher implements TextWatcher {

	RegisterCodeWatcher(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
        // Typing the first character makes the length 1 and hides the hint; deleting back to
        // length 0 shows it again.
        if(s.length() == 0) {
        	activity.codeHintView.setVisibility(View.VISIBLE);
        } else {
        	activity.codeHintView.setVisibility(View.INVISIBLE);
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
