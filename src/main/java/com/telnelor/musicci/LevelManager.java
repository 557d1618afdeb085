/*
 * Keeps one cached LevelProgress for each of two groups, built on first request with a fixed level
 * count per group, and stores in preferences which group was played last. advanceProgress moves
 * play forward within group 0, then into group 1 at level 1, and stops once group 1 is at its last
 * level.
 */
package com.telnelor.musicci;

import android.text.TextUtils;

public final class LevelManager {
	/**
	 * Slots 0 and 1 are the only ones used, and entries stay cached for the life of the process.
	 */
	static LevelProgress[] groups = new LevelProgress[2];

	public static int clampIndex(int value) {
		// Any other index, such as 2 or -1, falls back to group 0.
		if (value > 1 || value < 0) value = 0;
		return value;
	}

	public static LevelProgress loadCurrent() {
		int groupIndex = 0;
		try {
			String key = "key_last_game_new_group_id";
			if (!TextUtils.isEmpty(key)) {
				groupIndex = PrefsHelper.getPrefs().getInt(key, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrefsHelper.putInt("key_last_game_new_group_id", 0);
		}
		return getLevel(groupIndex);
	}

	public static void saveCurrent(LevelProgress progress) {
		if (progress != null) {
			PrefsHelper.putInt("key_last_game_new_group_id", progress.groupId);
		}
	}

	public static LevelProgress getLevel(int groupId) {
		groupId = clampIndex(groupId);
		if (groups[groupId] == null) {
			int maxLevel = 10;
			switch (groupId) {
				case 0:
					maxLevel = 76;
					break;
				case 1:
					maxLevel = 232;
					break;
				default:
					break;
			}
			groups[groupId] = LevelProgress.load(groupId, maxLevel);
		}
		return groups[groupId];
	}

	public static boolean isGroupFinished(LevelProgress current) {
		return current.groupId == 1 && current.isMaxed();
	}

	public static LevelProgress advanceProgress(LevelProgress current) {
		if (!isGroupFinished(current)) {
			if (current.isMaxed()) {
				// Only group 0 reaches here, since a maxed group 1 is caught by isGroupFinished;
				// selectLevel(1) passes its unlock check whenever unlockedLevel is at least 0.
				LevelProgress next = getLevel(current.groupId + 1);
				next.selectLevel(1);
				return next;
			} else {
				// The group is not maxed, so advance records the level as unlocked, steps to the
				// next one and saves.
				current.advance();
			}
		}
		return current;
	}
}
