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
        if (remote.getWidth() == 1 && remote.getHeight() == 5)
        {
            BaseActivity.getSession();
        }
        remote.getHeight();
        return;
    }

    final BaseActivity _activity;
}
