/*
 * Finishes the held about screen when the clicked view fires, whatever view was passed in.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

final class AboutFinishListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFinishListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
