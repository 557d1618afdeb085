/*
 * Plays a SoundPool sample once, at a volume fixed when loading began, as soon as that sample
 * finishes loading.
 */
package com.telnelor.musicci;

import android.media.SoundPool;

import com.telnelor.util.Logger;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundHolder holder;
	final float volume;

	SoundLoadListener(SoundHolder holder, float volume) {
		this.holder = holder;
		this.volume = volume;
	}

	@Override
	public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
		Logger.debug("", "======playMusic=====onCompletion:"+status+";"+sampleId+holder.soundId);
		// Status 0 is a successful load; the id check skips completions for any other sample of
		// the pool.
		if (sampleId == holder.soundId && status == 0) {
			pool.play(holder.soundId, volume, volume, 1, 0, 1f);
		}
	}
}
