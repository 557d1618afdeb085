package com.telnelor.musicci.activity;

/**
 * One candidate letter: its label, the input cell it fills (index, -1 for none) and its answer
 * cell.
 */
final class LetterSlot {

	public String label;

	public int index;

	public int cellIndex;

	private LetterSlot() {
	}

	/**
	 * The byte argument is ignored and only selects this constructor.
	 */
	LetterSlot(byte unused) {
		this();
	}
}
