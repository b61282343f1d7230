/*
 * Toggles the verification code hint label from the code input's content: the hint shows only
 * while the field is empty.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class GetPwdCodeHintWatcher implements TextWatcher {
	final GetPwdActivity activity;

	GetPwdCodeHintWatcher(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() == 0) {
			activity.codeHintView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the label's space, so the layout does not shift as typing starts.
			activity.codeHintView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only the final text matters, so the before and during callbacks are left empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

}
