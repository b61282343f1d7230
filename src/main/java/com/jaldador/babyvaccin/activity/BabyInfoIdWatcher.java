package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows babyIdHintView only while the baby id field is empty. INVISIBLE keeps the layout from
 * shifting.
 */
final class BabyInfoIdWatcher implements TextWatcher {
	
	BabyInfoIdWatcher(BabyInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
        if(s.length() == 0) {
        	activity.babyIdHintView.setVisibility(View.VISIBLE);
        } else {
        	activity.babyIdHintView.setVisibility(View.INVISIBLE);
        }		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	
	}
	@Override
	public void onTextChanged(CharSequence s, int start, 
			int before, int count) {

	}
	
	private final BabyInfoActivity activity;
}
