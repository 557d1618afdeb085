package com.telnelor.musicci.activity;

final class HideViewRunnable implements Runnable {
    final MainActivity activity;

    HideViewRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        if(activity.dateText != null) {
            // The value 8 is View.GONE; the null check covers a run that happens before the view
            // is assigned.
            activity.dateText.setVisibility(8);
        }
    }
}
