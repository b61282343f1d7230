/*
 * Holds either one poster entry parsed from the poster list or one built-in ad identified by a
 * drawable resource, tied to the gallery that created it.
 */
package com.jaldador.babyvaccin.widget;

public final class AdItem {
	
	final AdGallery owner;
	private String id;
	private String name;
	private String imageUrl;
	private int fileSize;
	private int resId;

	public AdItem(AdGallery gallery) {
		super();
		this.owner = gallery;
	}

	/**
	 * Sets id to "0", the marker GalleryAdapter checks to load resId instead of a poster file.
	 */
	public AdItem(AdGallery gallery, int resId) {
		super();
		this.owner = gallery;
		id = "0";
		this.resId = resId;
	}

	public final String getId() {
		return id;
	}

	public final void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getResId() {
		return resId;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}
