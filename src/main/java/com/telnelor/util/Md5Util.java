/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex through HexUtil.
 */
package com.telnelor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class Md5Util {
	public static String md5Hex(String source) {
		String result = null;
		// Null or whitespace-only input returns null; other input is hashed untrimmed, so leading
		// spaces change the result.
		if (source != null && source.trim().length() > 0) {
			try {
				result = digestHex(source.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e.getMessage(), e);
			}
		}
		return result;
	}

	private static String digestHex(byte[] source) {
		try {
			// A missing MD5 algorithm surfaces as a RuntimeException.
			MessageDigest digester = MessageDigest.getInstance("MD5");
			return HexUtil.toHexString(digester.digest(source));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
