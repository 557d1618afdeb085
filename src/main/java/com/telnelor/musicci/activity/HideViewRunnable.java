package com.telnelor.musicci.activity;

import android.view.View;

final class HideViewRunnable implements Runnable {
    final MainActivity activity;

    HideViewRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        if(activity.dateText != null) {
            // The null check covers a run that happens before the view is assigned.
            activity.dateText.setVisibility(View.GONE);
        }
    }
}
