/*
 * Holds one group's current level, highest unlocked level and level count, and persists them per
 * group in preferences as Base64 text of a short JSON object. load restores a saved record only if
 * its group and level count match the request; otherwise it starts at level 1 with nothing
 * unlocked. The mutators advance, unlockIfReady and selectLevel save as soon as they change state,
 * while the query methods compare a target level against unlockedLevel.
 */
package com.telnelor.musicci;

import android.text.TextUtils;
import android.util.Base64;

import com.telnelor.common.model.BaseModel;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelProgress extends BaseModel {
	private static final long serialVersionUID = -5354865165059702205L;
	public int level;
	public int unlockedLevel;
	public int groupId;
	public int maxLevel;

	public LevelProgress() {
		this(0, 0);
	}

	private LevelProgress(int groupId, int maxLevel) {
		this.groupId = groupId;
		this.maxLevel = maxLevel;
		level = 1;
		unlockedLevel = 0;
	}

	public static LevelProgress load(int groupId, int maxLevel) {
		LevelProgress saved = decodeProgress(PrefsHelper.getString(prefKey(groupId)));
		if (saved != null) {
			// A record saved under a different level count is discarded, so changing a group's
			// size resets its progress.
			if (saved.groupId != groupId || saved.maxLevel != maxLevel) {
				saved = null;
			}
		}
		if (saved == null) {
			return new LevelProgress(groupId, maxLevel);
		}
		return saved;
	}

	private static LevelProgress decodeProgress(String result) {
		if (!TextUtils.isEmpty(result)) {
			byte[] data = Base64.decode(result, Base64.DEFAULT);
			try {
				// Base64 or JSON errors are logged and yield null, which load treats as no saved
				// record.
				return BaseModel.fromJsonString(LevelProgress.class, new String(data, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private static void saveProgress(LevelProgress progress) {
		if (progress != null) {
			PrefsHelper.putString(prefKey(progress.groupId), progress.encode());
		}
	}

	/**
	 * Returns null on failure; putString then removes the key, so the saved progress is dropped.
	 */
	private String encode() {
		String json;
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("l", level);
			jsonObj.put("f_l", unlockedLevel);
			jsonObj.put("g_id", groupId);
			jsonObj.put("m_l", maxLevel);
			json = jsonObj.toString();
			byte[] data;
			String base64Str;
			data = json.getBytes("UTF-8");
			// trim drops the line break that Base64.DEFAULT appends.
			base64Str = Base64.encodeToString(data, Base64.DEFAULT);
			return base64Str.trim();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String prefKey(int groupId) {
		// Group 0 is stored under n2_tz_l_0 and group 1 under n2_tz_l_1.
		return "n2_tz_l_" + groupId;
	}

	public final int clampLevel(int value) {
		if (value <= 0) value = 1;
		if (value > maxLevel) value = maxLevel;
		return value;
	}

	public final void advance() {
		// At the last level only unlockedLevel moves: level 76 of 76 with 75 unlocked becomes 76
		// unlocked, and the level stays the same. Otherwise level 5 with 3 unlocked becomes level
		// 6 with 5 unlocked.
		if (level >= maxLevel) {
			if (unlockedLevel < level) {
				unlockedLevel = level;
				saveProgress(this);
			}
		} else {
			if (unlockedLevel < level) unlockedLevel = level;
			level++;
			saveProgress(this);
		}
	}

	@Override
	protected final void parseJson(JSONObject json) {
		// Reads the keys encode writes; missing keys fall back to level 1, nothing unlocked, group
		// 1 and a single level.
		level = json.optInt("l", 1);
		unlockedLevel = json.optInt("f_l", 0);
		groupId = json.optInt("g_id", 1);
		maxLevel = json.optInt("m_l", 1);

		// Clamps level into 1..maxLevel and unlockedLevel into 0..maxLevel; for example l 90 with
		// m_l 76 gives level 76.
		if (level > maxLevel) level = maxLevel;
		if (level <= 0) level = 1;
		if (unlockedLevel < 0) unlockedLevel = 0;
		if (unlockedLevel > maxLevel) unlockedLevel = maxLevel;
	}

	public final void unlockIfReady() {
		// Saves only when the current level is newly unlocked, so nothing is written when nothing
		// changed.
		if (unlockedLevel < level) {
			unlockedLevel = level;
			saveProgress(this);
		}
	}

	public final void selectLevel(int target) {
		if (target > 0 && target <= maxLevel) {
			// A level can be selected only up to one past the highest unlocked one: with 4
			// unlocked, targets 1 to 5 pass. Out-of-range or locked targets are ignored without
			// saving.
			if (unlockedLevel + 1 >= target) {
				level = target;
				saveProgress(this);
			}
		}
	}

	public final boolean isMaxed() {
		return level >= maxLevel;
	}

	public final boolean canReach(int target) {
		// With unlockedLevel 4, canReach(5) is true, hasReached(5) is false and isNext(5) is true.
		return unlockedLevel + 1 >= target;
	}

	public final boolean hasReached(int target) {
		return unlockedLevel >= target;
	}

	public final boolean isNext(int target) {
		return unlockedLevel + 1 == target;
	}
}
