/*
 * Holds one level record read from a binary asset. The bytes first pass through
 * XorUtil.xorWithKey, and a DataInputStream then reads two ints and six strings in a fixed order.
 * Static helpers build the asset paths for metadata and level data files.
 */
package com.telnelor.musicci.model;

import com.telnelor.util.XorUtil;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class LevelData implements Serializable {
	private static final long serialVersionUID = 4409092750762645576L;

	public int code;

	public int count = 0;

	public String name;

	public String author;

	public String category;

	public String tag;

	public String url;

	public String path;

	// Decodes an encrypted level record; on a read error the fields read so far are kept.
	public static LevelData fromBytes(byte[] bytes) {
		byte[] outBytes = XorUtil.xorWithKey(bytes, "com.telnelor.musicci");

		LevelData data = new LevelData();

		DataInputStream in = null;
		ByteArrayInputStream stream = null;
		try {
			stream = new ByteArrayInputStream(outBytes);
			in = new DataInputStream(stream);
			// The read order must match the record layout: an int code, an int count, then name,
			// author, category, tag, url and path as readUTF strings, each with a two-byte length
			// prefix.
			data.code = in.readInt();
			data.count = in.readInt();
			data.name = in.readUTF();
			data.author = in.readUTF();
			data.category = in.readUTF();
			data.tag = in.readUTF();
			data.url = in.readUTF();
			data.path = in.readUTF();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(in);
			closeQuietly(stream);
		}

		return data;
	}

	public boolean hasCount() {
		// A count of zero or below counts as absent, including the default 0 left when the read
		// stopped before count.
		return count > 0;
	}

	public static String metaDataPath(int level) {
		// Level 5 gives "mdata/dat5.dat".
		return "mdata/dat" + level + ".dat";
	}

	/**
	 * Group 1 reads "ndata/ndat<level>.dat", any other group "ndata/mdat<level>.dat"; level 3 in
	 * group 1 gives "ndata/ndat3.dat".
	 */
	public static String dataPath(int groupId, int level) {
		return groupId == 1 ? "ndata/ndat" + level + ".dat" : "ndata/mdat"
				+ level + ".dat";
	}

	private static void closeQuietly(Closeable closeable) {
		if (closeable != null)
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
}
