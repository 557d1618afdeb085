/*
 * Wires a screen's shared title bar. bindBackButton makes the back button, when the layout has
 * one, finish the activity, and setTitle writes the title text, doing nothing when the layout has
 * no title view.
 */
package com.telnelor.musicci.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.musicci.R;

public final class TitleBar
    implements android.view.View.OnClickListener
{

    public TitleBar(Activity activity)
    {
        this.activity = activity;
    }

    public final void bindBackButton()
    {
        backButton = (ImageView)activity.findViewById(R.id.button_back);
        // Layouts without a back button are left unchanged.
        if (backButton != null)
        {
            backButton.setOnClickListener(this);
            ButtonAnimator.attachTouchAnimation(backButton);
            return;
        } else
        {
            return;
        }
    }

    public final void setTitle(String title)
    {
        if (titleView == null)
        {
            // The title view is looked up on the first call and then cached.
            titleView = (TextView)activity.findViewById(R.id.laps_title);
        }
        if (titleView != null)
        {
            titleView.setText(title);
        }
    }

    @Override
    public final void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            default:
                return;

            case R.id.button_back:
                activity.finish();
                return;
        }
    }

    Activity activity;
    ImageView backButton;
    TextView titleView;
}
