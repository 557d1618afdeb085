/*
 * Holds the SoundPool, its loaded sample id and the AudioManager that MusicPlayer falls back to
 * when MediaPlayer fails.
 */
package com.telnelor.musicci;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundHolder {
	SoundPool soundPool;
	/**
	 * -1 means no sample has been loaded yet.
	 */
	int soundId = -1;
	Context context;
	AudioManager audioManager;

	public SoundHolder(Context context) {
		this.context = context;
		// Up to 4 streams at once, on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}
}
