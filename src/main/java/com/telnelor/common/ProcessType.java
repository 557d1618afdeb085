package com.telnelor.common;

public enum ProcessType {
	/**
	 * UNKNOWN comes first and is the starting value of AppProcess.type.
	 */
	UNKNOWN, UI, CORE, ASR, LOCATION, JUMI
}
