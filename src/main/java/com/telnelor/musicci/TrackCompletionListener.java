package com.telnelor.musicci;

import android.media.MediaPlayer;

import com.telnelor.util.Logger;

/**
 * Reports completion for the track it was created with, not whatever is playing later.
 */
final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
	final MusicPlayer owner;
	final String path;

	TrackCompletionListener(MusicPlayer owner, String hash) {
		this.owner = owner;
		path = hash;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (owner.listener != null) {
			owner.listener.onTrackFinished(path);
		}
		Logger.debug("MediaPlayerManager", "===========onCompletion:");
		mp.stop();
	}
}
