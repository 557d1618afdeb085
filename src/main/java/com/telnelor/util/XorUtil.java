/*
 * XORs a byte array in place with a UTF-8 key that repeats along its length.
 */
package com.telnelor.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class XorUtil {
	private static Object lock;
	private static final ArrayList<byte[]> pool;

	static {
		lock = new Object();
		pool = new ArrayList<byte[]>();
	}

	public static byte[] xorWithKey(byte[] source, String key) {
		byte[] keyBytes;
		try {
			keyBytes = key.getBytes("utf-8");
			// A null source or a key with no bytes leaves the data untouched; a null key throws
			// NullPointerException.
			if (source != null && keyBytes != null && keyBytes.length != 0) {
				int sourceLen = source.length;
				int keyLen = keyBytes.length;
				for (int i = 0; i < sourceLen; i++) {
					// The key repeats by index: with a 3-byte key, byte 4 uses key byte 1.
					// Applying the same key again restores the input.
					source[i] = (byte) (keyBytes[i % keyLen] ^ source[i]);
				}
				// The caller's own array is modified and returned.
				return source;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return source;
	}
}
