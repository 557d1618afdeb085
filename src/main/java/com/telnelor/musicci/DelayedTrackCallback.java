/*
 * When run, tells the owner's listener, if one is set, that the track for key has finished.
 */
package com.telnelor.musicci;

final class DelayedTrackCallback implements Runnable {
	final MusicPlayer owner;
	final String key;

	DelayedTrackCallback(MusicPlayer owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void run() {
		if (owner.listener != null) {
			owner.listener.onTrackFinished(key);
		}
	}
}
