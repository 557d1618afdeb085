package com.telnelor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class UtilTest {

	@Test
	public void md5HexOfKnownTextAndBlank() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
		assertNull(Md5Util.md5Hex("  "));
	}

	@Test
	public void xorWithKeyTwiceGivesSourceBack() {
		byte[] source = "level data".getBytes();
		byte[] data = source.clone();
		XorUtil.xorWithKey(data, "key");
		assertFalse(Arrays.equals(source, data));
		assertArrayEquals(source, XorUtil.xorWithKey(data, "key"));
	}

	@Test
	public void readStreamReadsPastOneBuffer() {
		byte[] data = new byte[5000];
		new Random(1).nextBytes(data);
		assertArrayEquals(data, IoUtil.readStream(new ByteArrayInputStream(data)));
	}
}
