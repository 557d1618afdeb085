package com.telnelor.musicci.activity;

import com.telnelor.common.task.AskCallback;
import com.telnelor.musicci.model.LevelInfo;

final class MusicLoadCallback extends AskCallback
{

    MusicLoadCallback(GameActivity gameactivity)
    {
        _activity = gameactivity;
    }

    @Override
    public final void onResult(boolean success, Object response)
    {
        if (success)
        {
            _activity.puzzle = (LevelInfo)response;
            _activity.setupPuzzle();
        }
    }

    final GameActivity _activity;
}
