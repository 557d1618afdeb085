package com.telnelor.util;

import android.os.AsyncTask;

import com.telnelor.common.HttpHelper;

/**
 * Loads a string off the main thread and then hands it, null if the request failed, to the
 * callback on the main thread.
 */
final class StringLoadTask extends AsyncTask {
	TaskParams params;

	public StringLoadTask(TaskParams params) {
		super();
		this.params = params;
	}

	private String loadInBackground() {
		String resp = null;
		if (params != null) {
			try {
				// Since flag starts true, the request uses both URLs unless flag is cleared.
				if (!params.flag) {
					resp = HttpHelper.instance.request(params.primary);
				} else {
					resp = HttpHelper.instance.post(params.primary, params.secondary);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resp;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return loadInBackground();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		if (params != null) {
			if (params.callback != null) {
				ResultCallback callback = params.callback;
				int retries = params.retries;
				// The retry count is read here but never used, so nothing is retried.
				callback.onResult(response);
			}
		}
	}
}
