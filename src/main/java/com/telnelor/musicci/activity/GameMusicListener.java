package com.telnelor.musicci.activity;

import com.telnelor.musicci.TrackListener;

final class GameMusicListener
    implements TrackListener
{

    GameMusicListener(GameActivity gameactivity)
    {
        _activity = gameactivity;
    }

    @Override
    public final void onTrackFinished(String key)
    {
        if (!_activity.playing)
        {
            return;
        }
        if (GameActivity.keyFor(_activity.level.groupId, _activity.level.level).equals(key))
        {
            _activity.playing = false;
            _activity.updateMusicView();
        }
    }

    final GameActivity _activity;
}
