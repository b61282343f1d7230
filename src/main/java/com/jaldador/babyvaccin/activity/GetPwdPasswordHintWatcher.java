/*
 * Shows the new-password hint label only while the password input is empty; any typed character
 * hides it.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class GetPwdPasswordHintWatcher implements TextWatcher {
	final GetPwdActivity activity;

	GetPwdPasswordHintWatcher(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Length alone decides, so a field holding only spaces still hides the hint.
		if (editable.length() == 0) {
			activity.passwordHintView.setVisibility(View.VISIBLE);
		} else {
			activity.passwordHintView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * No work happens before or during a change; only afterTextChanged reacts.
	 */
	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

}
