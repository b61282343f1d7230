/*
 * Runs HomeActivity's display updates on this handler's thread, choosing one by message code: 0
 * shows the info, 1 shows the content and 2 hides it.
 */
package com.jaldador.babyvaccin.activity;

import android.os.Handler;
import android.os.Message;

final class HomeHandler
    extends Handler
{

    HomeHandler(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        case 0:
            HomeActivity.showInfo(activity);
            break;
        case 1:
            HomeActivity.showContent(activity, true);
            break;
        case 2:
            HomeActivity.showContent(activity, false);
            break;
        // Unknown codes are ignored, so a stray message changes nothing on screen.
        default:
            break;
        }
    }

    final HomeActivity activity;
}
