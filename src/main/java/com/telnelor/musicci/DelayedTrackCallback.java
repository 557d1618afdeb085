package com.telnelor.musicci;

final class DelayedTrackCallback implements Runnable {
	final MusicPlayer owner;
	final String path;

	DelayedTrackCallback(MusicPlayer owner, String hash) {
		this.owner = owner;
		path = hash;
	}

	@Override
	public final void run() {
		if (owner.listener != null) {
			owner.listener.onTrackFinished(path);
		}
	}
}
