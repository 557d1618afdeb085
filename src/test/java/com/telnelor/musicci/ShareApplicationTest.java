package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telnelor.common.AppGlobals;
import com.telnelor.common.AppProcess;
import com.telnelor.common.ProcessType;
import com.telnelor.musicci.task.MoreAppStatusTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ShareApplicationTest {

	@Test
	public void startAttachesTheUiProcessAndAppliesTheExpiredConfig() {
		// Robolectric creates the application before the test body runs, so its start has already
		// run.
		assertSame(RuntimeEnvironment.getApplication(), ShareApplication.getInstance());
		assertEquals(ProcessType.UI, AppProcess.type);
		assertSame(RuntimeEnvironment.getApplication(), AppGlobals.registry.context);
		assertEquals(1, ShareApplication.versionCode);
		// no cached status: the empty config is past its deadline, so it gets the fixed flags and is saved
		assertEquals(0x4040, ShareApplication.engine.adFlags);
		// Read back through the task's loader rather than the engine, which shows the flags
		// reached storage.
		assertEquals(0x4040, MoreAppStatusTask.loadCachedStatus().adFlags);
	}
}
