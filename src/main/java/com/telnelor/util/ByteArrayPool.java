/*
 * Keeps a small static pool of byte arrays through weak references, so the garbage collector can
 * still reclaim them. Entries are keyed by array length, one array per length. recycle purges
 * cleared entries and keeps a buffer only while the pooled live total stays within 32 KiB. obtain
 * removes and returns the smallest pooled array longer than 1024 bytes, or a new 1024-byte array
 * if there is none.
 */
package com.telnelor.util;

import android.os.Build;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class ByteArrayPool {
	private static TreeSet<Integer> sizes;
	/**
	 * Keyed by buffer length; sizes holds the same keys in ascending order for lookups.
	 */
	private static SparseArray<WeakReference<byte[]>> buffers;
	private static Set<Integer> staleKeys;

	static {
		sizes = new TreeSet<Integer>();
		buffers = new SparseArray<WeakReference<byte[]>>();
		staleKeys = new HashSet<Integer>();
	}

	public static synchronized void recycle(byte[] buffer) {
		if (buffer != null) {
			int bufferSize = buffer.length;
			int liveBytes = 0;
			for (Iterator<Integer> it = sizes.iterator(); it.hasNext();) {
				int size = it.next();
				WeakReference<byte[]> ref = buffers.get(size);
				byte[] targetBuf = ref.get();
				// A cleared reference marks the slot stale. Removal waits until after the loop so
				// the TreeSet is not changed while it is being iterated.
				if (targetBuf == null) {
					staleKeys.add(size);
				} else {
					liveBytes += targetBuf.length;
				}
			}
			for (int i : staleKeys) {
				sizes.remove(i);
				buffers.remove(i);
			}
			staleKeys.clear();

			// For example, 30000 live bytes plus a 4096-byte buffer exceeds 32768, so that buffer
			// is not kept; an accepted buffer replaces any entry of the same length.
			boolean shouldFit = liveBytes + bufferSize <= 1024 * 32;
			if (shouldFit) {
				sizes.add(bufferSize);
				buffers.put(bufferSize, new WeakReference<byte[]>(buffer));
			}
		}
	}

	public static synchronized byte[] obtain() {
		int minRequireSize = 1024;
		Integer bufSize;
		// The ascending scan finds the same size as TreeSet.higher, which is not available before
		// Gingerbread.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			bufSize = null;
			for (Iterator<Integer> it = sizes.iterator(); it.hasNext();) {
				int s = it.next();
				// Only buffers strictly larger than 1024 bytes are handed out; the buffer leaves
				// the pool until it is recycled.
				if (s > minRequireSize) {
					bufSize = s;
					break;
				}
			}
		} else {
			bufSize = sizes.higher(minRequireSize);
		}
		byte[] target;
		if (bufSize == null) { //no buffer
			target = new byte[1024];
		} else {
			WeakReference<byte[]> ref = buffers.get(bufSize);
			// The entry is removed whether or not its array survived; for example, sizes {512,
			// 4096} hands out the 4096 array and leaves {512}.
			sizes.remove(bufSize);
			buffers.remove(bufSize);
			target = ref.get();
			// The array may have been collected after the lookup, so a new 1024-byte array is the
			// fallback.
			if (target == null) {
				target = new byte[1024];
			}
		}
		return target;
	}
}
