/*
 * Shows the phone hint label while the phone input is empty and hides it as soon as text appears.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class GetPwdPhoneHintWatcher implements TextWatcher {
	final GetPwdActivity activity;

	GetPwdPhoneHintWatcher(GetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() == 0) {
			activity.phoneHintView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the label's space and the layout stays steady.
			activity.phoneHintView.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * The remaining TextWatcher callbacks are left empty because only the final length is used.
	 */
	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

}
