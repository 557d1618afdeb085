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
        _activity = activity;
    }

    public final void bindBackButton()
    {
        _customButton = (ImageView)_activity.findViewById(R.id.button_back);
        if (_customButton != null)
        {
            _customButton.setOnClickListener(this);
            ButtonAnimator.attachTouchAnimation(_customButton);
            return;
        } else
        {
            return;
        }
    }

    public final void setTitle(String title)
    {
        if (_textView == null)
        {
            _textView = (TextView)_activity.findViewById(R.id.laps_title);
        }
        if (_textView != null)
        {
            _textView.setText(title);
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
                _activity.finish();
                return;
        }
    }

    Activity _activity;
    ImageView _customButton;
    TextView _textView;
}
