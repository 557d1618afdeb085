/*
 * Animates a view's press: ACTION_DOWN plays the press animation, and ACTION_UP or ACTION_CANCEL
 * plays the release.
 */
package com.telnelor.musicci.activity;

import android.view.MotionEvent;
import android.view.View;

final class PressTouchListener implements View.OnTouchListener {
    PressTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A cancelled press also restores the button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ButtonAnimator.animatePress(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ButtonAnimator.animateRelease(view);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
