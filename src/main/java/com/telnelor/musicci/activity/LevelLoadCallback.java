/*
 * Receives the level load result for GameActivity. On success the response becomes puzzle and the
 * board is rebuilt; on failure puzzle stays as it was.
 */
package com.telnelor.musicci.activity;

import com.telnelor.common.task.AskCallback;
import com.telnelor.musicci.model.LevelInfo;

final class LevelLoadCallback extends AskCallback
{

    LevelLoadCallback(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object response)
    {
        if (success)
        {
            activity.puzzle = (LevelInfo)response;
            activity.setupPuzzle();
        }
    }

    final GameActivity activity;
}
