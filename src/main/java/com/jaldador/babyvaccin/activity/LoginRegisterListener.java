/*
 * Opens the registration screen from the login screen. The screen is started for a result, so the
 * login activity can receive the extras RegisterActivity returns on success.
 */
package com.jaldador.babyvaccin.activity;

import android.content.Intent;
import android.view.View;

final class LoginRegisterListener
        implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity loginactivity) {
        this.activity = loginactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.activity, RegisterActivity.class);
        // 1: request code of the registration screen
        activity.startActivityForResult(intent, 1);
    }
}
