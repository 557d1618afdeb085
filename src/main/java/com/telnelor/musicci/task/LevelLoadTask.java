/*
 * Background task that reads one level asset, chosen through LevelData.dataPath, decodes it with
 * LevelData.fromBytes and copies its fields into a new LevelInfo returned from compute. On an
 * IOException the LevelInfo comes back with its fields at their defaults.
 * PackageGuard.checkPackageName runs after each load, whether or not the load failed.
 */
package com.telnelor.musicci.task;

import com.telnelor.common.task.AskTask;
import com.telnelor.common.task.Callback;
import com.telnelor.musicci.PackageGuard;
import com.telnelor.musicci.ShareApplication;
import com.telnelor.musicci.model.LevelData;
import com.telnelor.musicci.model.LevelInfo;
import com.telnelor.util.IoUtil;

import java.io.IOException;

/**
 * Loads one level asset in the background for the given group and level.
 */
public final class LevelLoadTask extends AskTask {

	private int groupId;

	private int levelIndex;

	public LevelLoadTask(Callback callback, int groupId, int levelIndex) {
		super(callback);
		this.groupId = groupId;
		this.levelIndex = levelIndex;
	}

	private LevelInfo loadLevel() {
		LevelInfo level = new LevelInfo();
		try {
			byte[] data = IoUtil.readStream(ShareApplication.getInstance()
					.getAssets().open(LevelData.dataPath(groupId, levelIndex)));
			LevelData levelData = LevelData.fromBytes(data);
			level.content = levelData.name;
			// Caches the character count of content, e.g. 4 for a four-letter name.
			level.length = level.content.length();
			level.description = levelData.path;
			level.summary = levelData.url;
			level.data = levelData;
		} catch (IOException e) {
			e.printStackTrace();
		}

		PackageGuard.checkPackageName(ShareApplication.getInstance());
		return level;
	}

	@Override
	public final Object compute() {
		return loadLevel();
	}
}
