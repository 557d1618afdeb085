package com.telnelor.musicci.activity;

import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.Remote;

final class ActivityRemoteHandler extends RemoteProxy
{

    ActivityRemoteHandler(BaseActivity baseactivity)
    {
        _activity = baseactivity;
    }

    @Override
    public final void onRemote(Remote remote)
    {
        _activity.onReady();
        if (remote.getWhat() == 1 && remote.getAction() == 5)
        {
            BaseActivity.getSession();
        }
        remote.getAction();
        return;
    }

    final BaseActivity _activity;
}
