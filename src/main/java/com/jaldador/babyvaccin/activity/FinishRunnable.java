/*
 * When run, finishes the activity reached through the stored feedback submit task, taking no other
 * action.
 */
package com.jaldador.babyvaccin.activity;

final class FinishRunnable
    implements Runnable
{

    FinishRunnable(FeedBackSubmitTask feedbacksubmittask)
    {
        holder = feedbacksubmittask;
    }

    @Override
    public final void run()
    {
        holder.activity.finish();
    }

    final FeedBackSubmitTask holder;
}
