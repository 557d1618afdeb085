/*
 * Hooks remote events for a BaseActivity: every event passed to onRemote calls the activity's
 * onReady first, and an event with what 1 and action 5 then also calls BaseActivity.getSession.
 */
package com.telnelor.musicci.activity;

import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.Remote;

final class ActivityRemoteHandler extends RemoteProxy
{

    ActivityRemoteHandler(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRemote(Remote remote)
    {
        activity.onReady();
        if (remote.getWhat() == 1 && remote.getAction() == 5)
        {
            BaseActivity.getSession();
        }
        remote.getAction();
        return;
    }

    final BaseActivity activity;
}
