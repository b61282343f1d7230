/*
 * Serves the gallery's ad list as an endless sequence: each position maps to the ads index
 * position modulo list size, and each view is a freshly built ImageView filled from a drawable
 * resource or by decoding the poster file.
 */
package com.jaldador.babyvaccin.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.io.FileInputStream;

final class GalleryAdapter extends BaseAdapter {
	final AdGallery gallery;

	private Context context;

	public GalleryAdapter(AdGallery gallery, Context context) {
		super();
		this.gallery = gallery;
		this.context = context;
	}

	// effectively endless so the gallery wraps around
	@Override
	public final int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object getItem(int position) {
		// Example: with 3 ads, position 7 gives index 7 % 3 = 1.
		return gallery.ads.get(position % gallery.ads.size());
	}

	@Override
	public final long getItemId(int position) {
		// Uses the raw position, so repeats of the same ad get distinct ids.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int mod = position % gallery.ads.size();
		AdItem ad = (AdItem) gallery.ads.get(mod);
		// A new view is built on each call; convertView is not reused.
		ImageView imageView = new ImageView(context);
		try {
			// built-in default ads carry the id "0" and a drawable resource
			if (ad.getId().equals("0")) {
				imageView.setImageResource(ad.getResId());
			} else {
				String pfile = gallery.posterFilePath(ad.getImageUrl());
				FileInputStream in = new FileInputStream(pfile);
				imageView.setImageBitmap(BitmapFactory.decodeStream(in));
				in.close();
			}
			imageView.setLayoutParams(new Gallery.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			// FIT_XY stretches the image to fill the full-size cell, ignoring its aspect ratio.
			imageView.setScaleType(ScaleType.FIT_XY);
		} catch (Exception ex) {
			// Any failure to load or decode the image leaves the view blank.
			ex.printStackTrace();
		}
		return imageView;
	}
}
