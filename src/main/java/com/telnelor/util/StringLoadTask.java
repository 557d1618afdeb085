package com.telnelor.util;

import android.os.AsyncTask;

import com.telnelor.common.HttpHelper;

/**
 * Loads a string off the main thread and then hands it, null if the request failed, to the
 * callback on the main thread.
 */
final class StringLoadTask extends AsyncTask<Void, Void, String> {
	TaskParams params;

	public StringLoadTask(TaskParams params) {
		this.params = params;
	}

	private String loadInBackground() {
		String resp = null;
		if (params != null) {
			try {
				// Since usePost starts true, the body is posted unless usePost is cleared.
				if (!params.usePost) {
					resp = HttpHelper.instance.request(params.url);
				} else {
					resp = HttpHelper.instance.post(params.url, params.body);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resp;
	}

	@Override
	protected final String doInBackground(Void... ignored) {
		return loadInBackground();
	}

	@Override
	protected final void onPostExecute(String response) {
		if (params != null) {
			if (params.callback != null) {
				// The retry count is never read, so nothing is retried.
				params.callback.onResult(response);
			}
		}
	}
}
