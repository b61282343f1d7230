/*
 * Shows one of four views at a time and hides the rest.
 */
package com.jaldador.babyvaccin.helper;

import android.view.View;

public final class TabController {

	View[] tabs;
	/**
	 * -1 matches no tab, so the first showTab call, made from setTabs, always runs.
	 */
	int currentIndex = -1;

	public TabController() {
		this.tabs = new View[4];
	}

	/**
	 * Needs setTabs first because unset slots are null. index must be 0 to 3.
	 */
	public void showTab(int index) {
		if (index != this.currentIndex) {
			for (int i = 0; i < this.tabs.length; i++) {
				if (i != index) {
					this.tabs[i].setVisibility(View.GONE);
				}
			}
			View v = this.tabs[index];
			v.setVisibility(View.VISIBLE);
			this.currentIndex = index;
		}
	}

	public void setTabs(View v0, View v1, View v2, View v3) {
		this.tabs[0] = v0;
		this.tabs[1] = v1;
		this.tabs[2] = v2;
		this.tabs[3] = v3;

		this.showTab(0);
	}
}
