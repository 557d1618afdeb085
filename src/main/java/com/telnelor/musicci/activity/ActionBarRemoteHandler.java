package com.telnelor.musicci.activity;

import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.Remote;

final class ActionBarRemoteHandler extends RemoteProxy
{

    ActionBarRemoteHandler(BaseActionBarActivity baseactionbaractivity)
    {
        _activity = baseactionbaractivity;
    }

    @Override
    public final void onRemote(Remote remote)
    {
        BaseActionBarActivity.initSession();
        if (remote.getWidth() == 1 && remote.getHeight() == 5)
        {
            BaseActionBarActivity.getSession();
        }
        remote.getHeight();
        return;
    }

    final BaseActionBarActivity _activity;
}
