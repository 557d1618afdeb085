/*
 * Reports the track's key to the owner's listener, if one is set, when MediaPlayer finishes, then
 * stops the player.
 */
package com.telnelor.musicci;

import android.media.MediaPlayer;

import com.telnelor.util.Logger;

final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
	final MusicPlayer owner;
	final String key;

	TrackCompletionListener(MusicPlayer owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (owner.listener != null) {
			owner.listener.onTrackFinished(key);
		}
		Logger.debug("MediaPlayerManager", "===========onCompletion:");
		// The next play resets the stopped player before reusing it.
		mp.stop();
	}
}
