package com.telnelor.musicci.activity;

/**
 * Holds a label, an index and a count for one item.
 */
final class ItemInfo {

	public String label;

	public int index;

	public int count;

	private ItemInfo() {
	}

	ItemInfo(byte unused) {
		this();
	}
}
