/*
 * A ListView that adds only a private loading flag, built through the layout-inflation
 * constructor.
 */
package com.jaldador.babyvaccin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoLoadListView extends ListView {

	private boolean loading = false;
	
	public AutoLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
