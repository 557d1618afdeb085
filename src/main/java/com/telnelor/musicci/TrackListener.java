/*
 * Callback that receives the key passed to play once that track ends.
 */
package com.telnelor.musicci;

public interface TrackListener {
	void onTrackFinished(String id);
}
