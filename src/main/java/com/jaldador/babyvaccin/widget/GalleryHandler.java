/*
 * Turns message 1 into a right key press on the gallery, advancing one poster on the handler's
 * thread; other codes are ignored.
 */
package com.jaldador.babyvaccin.widget;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class GalleryHandler extends Handler{
	
	final AdGallery gallery;

	GalleryHandler(AdGallery gallery){
		super();
		this.gallery = gallery;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			break;
		default:
			break;
		}
	}
}
