/*
 * Hooks remote events for a BaseActionBarActivity: each event passed to onRemote first calls
 * BaseActionBarActivity.initSession, and an event with what 1 and action 5 also calls getSession.
 */
package com.telnelor.musicci.activity;

import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.Remote;

final class ActionBarRemoteHandler extends RemoteProxy
{

    ActionBarRemoteHandler(BaseActionBarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRemote(Remote remote)
    {
        BaseActionBarActivity.initSession();
        if (remote.getWhat() == 1 && remote.getAction() == 5)
        {
            BaseActionBarActivity.getSession();
        }
        remote.getAction();
        return;
    }

    final BaseActionBarActivity activity;
}
