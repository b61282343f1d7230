/*
 * Text watcher for the registration form's password confirmation field; only afterTextChanged
 * acts, since the hint follows the final length alone.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows confirmHintView only while the confirm field is empty. INVISIBLE keeps the layout from shifting.
 */
final class RegisterConfirmWatcher implements TextWatcher {
	
	RegisterConfirmWatcher(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
        // Typing the first character makes the length 1 and hides the hint; deleting back to
        // length 0 shows it again.
        if(s.length() == 0) {
        	activity.confirmHintView.setVisibility(View.VISIBLE);
        } else {
        	activity.confirmHintView.setVisibility(View.INVISIBLE);
        }		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, 
			int start, int count, int after) {
	
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, 
			int before, int count) {

	}
	
	private final RegisterActivity activity;
}
