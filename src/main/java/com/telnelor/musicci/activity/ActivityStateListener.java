package com.telnelor.musicci.activity;

import com.telnelor.service.StateListener;

final class ActivityStateListener
    implements StateListener
{

    ActivityStateListener(BaseActivity baseactivity)
    {
        _activity = baseactivity;
    }

    @Override
    public final void onStateChanged(boolean available)
    {
        if (available)
        {
            BaseActivity.resetSession();
        }
    }

    final BaseActivity _activity;
}
