/*
 * Listens for state changes for a BaseActivity, calling the static BaseActivity.resetSession
 * whenever the reported state is available and ignoring unavailable states.
 */
package com.telnelor.musicci.activity;

import com.telnelor.service.StateListener;

final class ActivityStateListener
    implements StateListener
{

    ActivityStateListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean available)
    {
        if (available)
        {
            BaseActivity.resetSession();
        }
    }

    final BaseActivity activity;
}
