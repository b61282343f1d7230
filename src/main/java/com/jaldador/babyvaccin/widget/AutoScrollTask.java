/*
 * Timer task that posts message 1 to the gallery handler, moving each scroll off the Timer thread.
 */
package com.jaldador.babyvaccin.widget;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {

	final AdGallery gallery;

	AutoScrollTask(AdGallery gallery) {
		super();
		this.gallery = gallery;
	}
	@Override
	public final void run() {
		gallery.handler.sendEmptyMessage(1);
	}
}
