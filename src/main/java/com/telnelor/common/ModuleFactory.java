package com.telnelor.common;

/**
 * Creates the common module for a known process type; an unknown process gets none.
 */
public final class ModuleFactory {

	public static AppGlobals create(ProcessType type) {
		// Every known type, UI through JUMI, gets its own new module.
		return type == ProcessType.UNKNOWN ? null : new AppGlobals();
	}
}
