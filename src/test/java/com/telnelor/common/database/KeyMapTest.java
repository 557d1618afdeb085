package com.telnelor.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import java.io.File;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class KeyMapTest {

	@Test
	public void saveReplacesExistingKeyAndKeepsQuotes() {
		KeyMapHelper.saveKeyValue("k", "old");
		// The padded key must match "k", so the value is replaced rather than added as a second
		// row, and its quotes must survive.
		KeyMapHelper.saveKeyValue(" k ", "it's \"q\"");
		Cursor c = DbHelper.rawQuery("select _value from key_map where _name='k'");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("it's \"q\"", c.getString(0));
		c.close();
	}

	@Test
	public void ccpDatabaseCreatesItsTablesOnce() {
		Application app = RuntimeEnvironment.getApplication();
		// Dropping guess leaves key_map and feedback, so a reopen that recreated the tables would
		// count 3.
		DbHelper.execSql("drop table guess");
		assertTrue(new File(app.getApplicationInfo().dataDir, "ccp.db").isFile());
		CcpDatabase again = new CcpDatabase(app);
		assertEquals(1, again.db.getVersion());
		Cursor c = again.db.rawQuery("select name from sqlite_master where type='table'"
				+ " and name in ('key_map', 'guess', 'feedback')", null);
		assertEquals(2, c.getCount());
		c.close();
	}
}
