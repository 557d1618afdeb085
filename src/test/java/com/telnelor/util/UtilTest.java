package com.telnelor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class UtilTest {

	@Test
	public void md5HexOfKnownTextAndBlank() {
		// "abc" is a standard MD5 test vector.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
		// Whitespace-only input gives null, not a hash.
		assertNull(Md5Util.md5Hex("  "));
	}

	@Test
	public void xorWithKeyTwiceGivesSourceBack() {
		byte[] source = "level data".getBytes();
		byte[] data = source.clone();
		// The return value is ignored, so the data must be changed in place.
		XorUtil.xorWithKey(data, "key");
		assertFalse(Arrays.equals(source, data));
		// Applying the same key a second time restores the source.
		assertArrayEquals(source, XorUtil.xorWithKey(data, "key"));
	}

	@Test
	public void writeFileTellsWhetherItWrote() throws Exception {
		File dir = Files.createTempDirectory("io").toFile();
		assertTrue(IoUtil.writeFile(new byte[] {1}, new File(dir, "a").getPath()));
		// A missing parent folder gives false rather than an exception.
		assertFalse(IoUtil.writeFile(new byte[] {1}, new File(dir, "missing/a").getPath()));
	}

	@Test
	public void pooledBufferGoesToOneCallerAtATime() {
		byte[] buffer = new byte[4096];
		ByteArrayPool.recycle(buffer);
		byte[] first = ByteArrayPool.obtain();
		assertSame(buffer, first);
		// While first is held, a second obtain must not hand out the same array.
		assertNotSame(first, ByteArrayPool.obtain());
	}

	@Test
	public void readStreamReadsPastOneBuffer() {
		// 5000 bytes is more than one 4096-byte buffer, so the read has to loop.
		byte[] data = new byte[5000];
		new Random(1).nextBytes(data);
		assertArrayEquals(data, IoUtil.readStream(new ByteArrayInputStream(data)));
	}
}
