package com.telnelor.musicci.activity;

import android.view.MotionEvent;
import android.view.View;

final class PressTouchListener implements View.OnTouchListener {
    PressTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action values 0, 1 and 3 are MotionEvent DOWN, UP and CANCEL, so a cancelled press also
        // restores the button.
        switch (event.getAction()) {
            case 0:
                ButtonAnimator.animatePress(view);
                break;
            case 1:
            case 3:
                ButtonAnimator.animateRelease(view);
                break;
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false;
    }
}
