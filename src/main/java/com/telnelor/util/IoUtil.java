/*
 * Helpers that write a byte array to a file and read a stream fully into memory; failures are
 * printed and reported as false or null.
 */
package com.telnelor.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtil {
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when the data was written.
	 */
	public static boolean writeFile(byte[] data, String toFilename) {
		// Null or empty data writes nothing and returns false; an existing file is overwritten.
		if (data != null && data.length != 0) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(toFilename);
				fos.write(data);
				// The finally block still closes the file, and a close failure is only printed, so
				// true can still be returned.
				return true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fos);
			}
		}
		return false;
	}

	public static byte[] readStream(InputStream inputStream) {
		byte[] ret = null;
		if (inputStream != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] temp = new byte[2048];
			int len;
			try {
				// Reads in 2 KB chunks until read returns -1. An empty stream gives an empty
				// array, and any error leaves the result null.
				while ((len = inputStream.read(temp)) >= 0) {
					baos.write(temp, 0, len);
				}
				ret = baos.toByteArray();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// The caller's stream is closed on every path, including failure.
				closeQuietly(inputStream);
				closeQuietly(baos);
			}
		}
		return ret;
	}
}
