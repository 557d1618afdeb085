package com.telnelor.musicci;

import android.media.SoundPool;

import com.telnelor.util.Logger;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundHolder holder;
	final float volume;

	SoundLoadListener(SoundHolder holder, float loudness) {
		this.holder = holder;
		volume = loudness;
	}

	@Override
	public final void onLoadComplete(SoundPool pool, int sid, int placeholder) {
		Logger.debug("", "======playMusic=====onCompletion:"+placeholder+";"+sid+holder.soundId);
		// Plays only the sample most recently requested, and only when its load succeeded with
		// status 0.
		if (sid == holder.soundId && placeholder == 0) {
			pool.play(holder.soundId, volume, volume, 1, 0, 1f);
		}
	}
}
