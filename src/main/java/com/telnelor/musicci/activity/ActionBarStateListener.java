/*
 * Listens for state changes for a BaseActionBarActivity: when the reported state is available it
 * calls the static BaseActionBarActivity.releaseSession, and an unavailable state does nothing.
 */
package com.telnelor.musicci.activity;

import com.telnelor.service.StateListener;

final class ActionBarStateListener
    implements StateListener
{

    ActionBarStateListener(BaseActionBarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean available)
    {
        if (available)
        {
            BaseActionBarActivity.releaseSession();
        }
    }

    final BaseActionBarActivity activity;
}
