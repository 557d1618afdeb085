/*
 * Listens for track endings for GameActivity. A finished track resets the play controls only while
 * playing is true and only when its key matches the current level, so k_0_3 ending while level 4
 * is open is ignored.
 */
package com.telnelor.musicci.activity;

import com.telnelor.musicci.TrackListener;

final class GameMusicListener
    implements TrackListener
{

    GameMusicListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTrackFinished(String key)
    {
        if (!activity.playing)
        {
            return;
        }
        if (GameActivity.keyFor(activity.level.groupId, activity.level.level).equals(key))
        {
            activity.playing = false;
            activity.updateMusicView();
        }
    }

    final GameActivity activity;
}
