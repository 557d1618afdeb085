package com.telnelor.common;

import android.content.Context;
import android.util.SparseArray;

import com.telnelor.handler.RequestHandler;

/**
 * Process-wide module: attach stores the application context in the shared registry that the
 * remote channel and the service read.
 */
public class AppGlobals {

	/**
	 * Null until attach runs.
	 */
	public static Registry registry;

	public final void attach(Context context) {
		// The application context is kept, not the one given, so a passed activity is not held for
		// the life of the process.
		registry = new Registry(context.getApplicationContext());
	}

	public static final class Registry {
		/** Handlers that the service dispatches remotes to, keyed by the remote's what. */
		public static final Table<RequestHandler> handlers = new Table<RequestHandler>();

		public final Context context;
		/** Remotes answered from the cache, keyed by what; these are not forwarded to handlers. */
		public final Table<Object> remoteCache = new Table<Object>();

		Registry(Context context) {
			this.context = context;
		}
	}

	public static final class Table<T> extends SparseArray<T> {
		/**
		 * Returns null for a key with no entry.
		 */
		public final T find(int key) {
			return get(key);
		}
	}
}
