/*
 * play copies an asset's bytes into a file, on external storage when it is mounted and otherwise
 * in the app cache, and plays that file with a reused MediaPlayer whose completion listener
 * reports the key. If MediaPlayer setup throws, the player is released. A process-wide SoundHolder
 * pool then loads the same file and plays it once loaded, and the key is reported after a fixed
 * 9000 ms delay on the main handler. stop keeps the MediaPlayer for reuse and release discards it;
 * both free the pool only if this instance fell back to it.
 */
package com.telnelor.musicci;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;

import com.telnelor.util.IoUtil;
import com.telnelor.util.Logger;

import java.io.File;
import java.io.InputStream;

/**
 * Plays one asset track at a time and reports completion through TrackListener, keyed by the
 * caller's key.
 */
public final class MusicPlayer {
	private MediaPlayer mediaPlayer;
	private Context context;
	/**
	 * Read by the completion and delayed callbacks; when it is null, no completion is reported.
	 */
	TrackListener listener;
	/**
	 * Static, so the fallback pool is shared by every MusicPlayer until one that used it releases
	 * it.
	 */
	static SoundHolder soundHolder = null;
	/**
	 * Set once this instance falls back to the pool; releaseSoundPool acts only when it is true.
	 */
	boolean usingSoundPool = false;

	public MusicPlayer(Context context, TrackListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public final void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			// reset returns the player to its idle state so a later play can give it a new data
			// source.
			mediaPlayer.reset();
		}

		releaseSoundPool();
	}

	private String saveToStorage(byte[] musicData) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Both locations use the same file name, so each track overwrites the previous one.
			File dir = new File(Environment.getExternalStorageDirectory(), "wtguessmusic");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (dir.isDirectory() && dir.exists()) {
				File music = new File(dir, "music_play.mp3");
				if (IoUtil.writeFile(musicData, music.getAbsolutePath()) && music.exists()) {
					return music.getAbsolutePath();
				}
			}
		}
		// If storage is unmounted or the write fails, the bytes go to the app cache directory
		// instead.
		return cacheLocally(musicData);
	}

	private String cacheLocally(byte[] musicData) {
		File locFile = new File(context.getCacheDir(), "music_play.mp3");
		IoUtil.writeFile(musicData, locFile.getAbsolutePath());
		return locFile.getAbsolutePath();
	}

	public final void play(String musicPath, final String key) {
		if (mediaPlayer == null) {
			// Created on the first call and reused across tracks until release or a failure
			// discards it.
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String savePath = null;
		try {
			AssetManager am = context.getAssets();
			InputStream stream = am.open(musicPath);
			byte[] musicData = IoUtil.readStream(stream);

			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			// setDataSource needs an idle player, so the previous track is stopped and reset
			// first.
			mediaPlayer.reset();
			savePath = saveToStorage(musicData);

			// When no bytes were read, the key is reported at once and nothing is played.
			if (musicData == null) {
				if (listener != null) {
					listener.onTrackFinished(key);
				}
				return;
			}

			// A new listener per call binds this track's key.
			mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, key));
			mediaPlayer.setDataSource(savePath);
			mediaPlayer.prepare();
			mediaPlayer.setVolume(1f, 1f);
			mediaPlayer.setLooping(false);
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			// MediaPlayer failed: release it, fall back to a SoundPool and report completion after a fixed delay
			mediaPlayer.release();
			mediaPlayer = null;
			if (soundHolder == null) {
				// The pool is created on the first fallback, from the application instance.
				soundHolder = new SoundHolder(ShareApplication.getInstance());
			}
			usingSoundPool = true;
			SoundHolder holder = soundHolder;
			try {
				// Any sample from an earlier fallback is unloaded before the new one loads.
				if (holder.soundId != -1) {
					holder.soundPool.unload(holder.soundId);
				}
				// Volume is the music stream's current level over its maximum, computed in float:
				// 7 of 15 gives about 0.47.
				float volume = (float) holder.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / holder.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				holder.soundId = holder.soundPool.load(savePath, 1);
				holder.soundPool.setOnLoadCompleteListener(new SoundLoadListener(holder, volume));
				Logger.debug("", "======playMusic=====:");
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// The key is reported after 9000 ms whether or not the pool actually played anything.
			ShareApplication.mainHandler.postDelayed(new DelayedTrackCallback(this, key), 9000);
		} catch (Error e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onTrackFinished(key);
			}
		}
	}

	public final void release() {
		if (mediaPlayer != null) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared even if stop or release threw, so the next play creates a new player.
			mediaPlayer = null;
		}

		releaseSoundPool();
	}

	private void releaseSoundPool() {
		// Only the instance that switched to the pool frees it; clearing the static lets a later
		// fallback build a fresh one.
		if (usingSoundPool && soundHolder != null) {
			SoundHolder holder = soundHolder;
			holder.context = null;
			holder.soundPool.release();
			holder.soundPool = null;
			soundHolder = null;
		}
	}
}
