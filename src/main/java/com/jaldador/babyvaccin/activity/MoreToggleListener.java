/*
 * Lets the send SMS button take clicks only while the toggle is on, following every change of its
 * checked state.
 */
package com.jaldador.babyvaccin.activity;

import android.widget.CompoundButton;

final class MoreToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	MoreToggleListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean state) {
		activity.sendSmsButton.setClickable(state);   
	}
	
	private final MoreActivity activity;
}
