package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.telnelor.musicci.adapter.LevelAdapter;
import com.telnelor.musicci.model.LevelData;
import com.telnelor.util.XorUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RulesTest {

	@Test
	public void loadKeepsOnlyARecordOfTheSameGroupAndSize() {
		// Progress is kept per group and level count: with 76 levels the advance is read back,
		// with 50 it reads as fresh.
		LevelProgress.load(0, 76).advance();
		assertEquals(2, LevelProgress.load(0, 76).level);
		assertEquals(1, LevelProgress.load(0, 50).level);
		// Copies the text stored under the key ending in 0 to the key ending in 1. Group 1 still
		// starts at level 1.
		PrefsHelper.putString("n2_tz_l_1", PrefsHelper.getString("n2_tz_l_0"));
		assertEquals(1, LevelProgress.load(1, 76).level);
	}

	@Test
	public void clampLevelKeepsOneToMax() {
		LevelProgress progress = LevelProgress.load(0, 76);
		// 0 rises to 1 and 77 drops to the maximum, 76.
		assertEquals(1, progress.clampLevel(0));
		assertEquals(40, progress.clampLevel(40));
		assertEquals(76, progress.clampLevel(77));
	}

	@Test
	public void selectLevelGoesAtMostOnePastTheUnlocked() {
		LevelProgress progress = LevelProgress.load(0, 76);
		progress.unlockedLevel = 5;
		// 7 is two past the unlocked 5 and is ignored, leaving level 1. 6 is one past and is
		// taken.
		progress.selectLevel(7);
		assertEquals(1, progress.level);
		progress.selectLevel(6);
		assertEquals(6, progress.level);
	}

	@Test
	public void advanceAtTheLastLevelOnlyUnlocksIt() {
		LevelProgress progress = LevelProgress.load(0, 76);
		progress.unlockedLevel = 75;
		progress.selectLevel(76);
		// At the maximum, advance keeps level 76 but saves unlockedLevel as 76.
		progress.advance();
		assertEquals(76, progress.level);
		assertEquals(76, LevelProgress.load(0, 76).unlockedLevel);
	}

	@Test
	public void clampIndexFallsBackToGroupZero() {
		// Only 0 and 1 are kept; any other index maps to 0.
		assertEquals(0, LevelManager.clampIndex(-1));
		assertEquals(1, LevelManager.clampIndex(1));
		assertEquals(0, LevelManager.clampIndex(2));
	}

	@Test
	public void advanceProgressCrossesIntoGroupOneAndStopsAtItsEnd() {
		LevelProgress easy = LevelManager.getLevel(0);
		easy.unlockedLevel = 75;
		easy.selectLevel(76);
		// Past group 0's last level, advance returns group 1's progress at level 1.
		LevelProgress hard = LevelManager.advanceProgress(easy);
		assertEquals(1, hard.groupId);
		assertEquals(1, hard.level);
		hard.unlockedLevel = 231;
		hard.selectLevel(232);
		// At group 1's last level, the same object comes back with its level unchanged.
		assertSame(hard, LevelManager.advanceProgress(hard));
		assertEquals(232, hard.level);
	}

	@Test
	public void levelListHasOneRowPerFiveLevels() {
		// Rows of five, rounded up: 76 levels give 16 rows, and 232 levels give 47 (46.4 rounded
		// up).
		assertEquals(16, new LevelAdapter(RuntimeEnvironment.getApplication(), 0).getCount());
		assertEquals(47, new LevelAdapter(RuntimeEnvironment.getApplication(), 1).getCount());
	}

	@Test
	public void shortRecordKeepsTheFieldsRead() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(7);
		out.writeInt(3);
		out.writeUTF("SONG");
		// Records are xor'd with the package name as key. This one ends after the name, so later
		// fields stay null instead of failing the read.
		LevelData data = LevelData.fromBytes(XorUtil.xorWithKey(bytes.toByteArray(), "com.telnelor.musicci"));
		assertEquals(7, data.code);
		assertEquals(3, data.count);
		assertEquals("SONG", data.name);
		assertNull(data.author);
	}
}
