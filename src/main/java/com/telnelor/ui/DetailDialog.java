/*
 * Android dialog with a title, subtitle, message, hint, close button, positive and negative
 * buttons and an extra action view, inflated from layout_detail_dialog. Setters store values in
 * fields and update views only once onCreate has found them; onCreate inflates the layout and
 * applies everything stored, so setters work before or after showing. Title text travels through
 * the messageText field and message text through extraText before reaching their views. The int
 * -99999999 and float -1E08F mark a color or size as not set, and any exception during onCreate's
 * setup is swallowed, leaving later steps unapplied.
 */
package com.telnelor.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnelor.musicci.R;
import com.telnelor.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public final class DetailDialog extends Dialog {
    private int gravity = -1;
    private String titleText = "";
    /**
     * Holds the title, not the message: setTitleText writes it and onCreate puts it in the title
     * view.
     */
    private String messageText = "";
    /**
     * Holds the message body from setMessage, which onCreate shows in tv_dialog_content.
     */
    private String extraText = "";
    private String hintText = "";
    private String positiveText = "";
    private String negativeText = "";
    private String subtitleText = "";
    private int titleColor = -99999999;    //颜色设为-99999999表示没有设置
    private int messageColor = -99999999;
    private int positiveTextColor = -99999999;
    private int negativeTextColor = -99999999;
    /**
     * Not-set marker for sizes; onCreate calls setTextSize only when a size differs from it.
     */
    private float titleSize = -1E08F;
    private float messageSize = -1E08F;
    private float positiveTextSize = -1E08F;
    private float negativeTextSize = -1E08F;
    private boolean positiveVisible = true;
    private boolean negativeVisible = false;
    /**
     * Starts false, so the body container stays hidden until setTitleText receives a non-empty
     * title.
     */
    private boolean bodyVisible = false;
    private boolean messageVisible = true;
    private boolean closeVisible = false;
    /**
     * Keyed by view id; onCreate attaches each listener to the view with that id when both the
     * view and the listener are non-null.
     */
    private HashMap<Integer, View.OnClickListener> extraListeners = new HashMap<Integer, View.OnClickListener>();
    private TextView messageView;
    private TextView hintView;
    private TextView subtitleView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageButton closeButton;
    private View buttonDivider;
    private View bodyView;
    private TextView extraActionView;
    private TextView titleView;
    private Context context;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener extraListener;
    /**
     * Records that setExtraClickListener ran, so onCreate attaches extraListener even when it is
     * null, and otherwise leaves the extra action view's click handling to the layout.
     */
    private boolean extraListenerSet;
    /**
     * Assigned twice along the constructor chain; the public constructor's layout_detail_dialog
     * overwrites the layout_alert_dialog set by the byte constructor.
     */
    private int layoutRes;

    /**
     * Constructor
     */
    private DetailDialog(Context context) {
        super(context, R.style.dialog_theme);
        this.context = context;
        // The window is stretched to match the parent in both directions; onCreate separately sets
        // the wrapper layout's width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    private DetailDialog(Context context, byte b) {
        this(context);
        layoutRes = R.layout.layout_alert_dialog;
    }

    /**
     * Public entry point; it chains through the byte and single-argument constructors, and the
     * char and byte values only select the overload.
     */
    public DetailDialog(Context context, char c) {
        this(context, (byte) 0);
        layoutRes = R.layout.layout_detail_dialog;
    }

    /**
     * Before onCreate bodyView is null, so only the flag is kept and onCreate applies it after
     * inflation.
     */
    private void setBodyVisible(boolean bodyVisible) {
        this.bodyVisible = bodyVisible;
        if (this.bodyView != null) {
            bodyView.setVisibility(bodyVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 更多动作
     *
     * @param extraListener 更多动作点击动作
     */
    public final void setExtraClickListener(View.OnClickListener extraListener) {
        // Applied at once if onCreate has already found the view; otherwise onCreate attaches it
        // because the flag is now set.
        extraListenerSet = true;
        this.extraListener = extraListener;
        if (extraActionView != null) {
            extraActionView.setOnClickListener(extraListener);
        }
    }

    /**
     * 标题
     *
     * @param titleText 标题文本
     */
    public final void setTitleText(String titleText) {
        // Visibility follows the title: null or "" hides the body, any other text shows it. A null
        // title keeps the previous stored text, while "" replaces it.
        this.bodyVisible = !TextUtils.isEmpty(titleText);
        setBodyVisible(this.bodyVisible);
        if (titleText != null) {
            this.messageText = titleText;
            if (titleView != null) {
                this.titleView.setText(titleText);
            }
        }
    }


    /**
     * 积极按钮
     *
     * @param text     文本内容
     * @param listener 点击动作
     */
    public final void setPositiveButton(String text, View.OnClickListener listener) {
        positiveVisible = true;
        // A null or empty label falls back to the accept string; color and size return to the
        // not-set markers.
        positiveText = TextUtils.isEmpty(text) ? context.getString(R.string.widget_action_dialog_accept_btn) : text;
        positiveTextColor = -99999999;
        positiveTextSize = -1E08F;
        positiveListener = listener;
        // The button is null until onCreate, which then applies positiveText and positiveListener
        // itself.
        if (positiveButton != null) {
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(listener);
        }
    }

    /**
     * 内容
     *
     * @param messageText 内容文本
     */
    public final void setMessage(String messageText) {
        // A null message is ignored and the previous text kept; an empty string is stored and
        // shown.
        if (messageText != null) {
            this.extraText = messageText;
            if (this.messageView != null) {
                this.messageView.setText(messageText);
            }
        }
    }
    /**
     * 消极按钮
     *
     * @param text     文本内容
     * @param listener 点击动作
     */
    public final void setNegativeButton(String text, View.OnClickListener listener) {
        negativeVisible = true;
        // Same rules as the positive button, with the cancel string as the fallback label.
        negativeText = TextUtils.isEmpty(text) ? context.getString(R.string.widget_action_dialog_cancel_btn) : text;
        negativeTextColor = -99999999;
        negativeTextSize = -1E08F;
        negativeListener = listener;
        if (this.negativeButton != null) {
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(listener);
        }
    }

    /**
     * 副标题
     *
     * @param subtitle 副标题文本
     */
    public final void setSubtitle(String subtitle) {
        // Stored as given, null included; once the view exists, a null or empty subtitle hides it
        // and any other text shows it.
        this.subtitleText = subtitle;
        if (this.subtitleView != null) {
            if (!TextUtils.isEmpty(subtitle)) {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which all search this inflated layout.
        setContentView(layoutRes);
        // An exception at any step below skips the remaining steps and is discarded; the dialog
        // still shows with what was applied.
        try {
            ViewGroup wrapper = findViewById(R.id.warpper_layout);
            if (wrapper != null) {
                ViewGroup.LayoutParams lp = wrapper.getLayoutParams();
                // The wrapper's width comes from ScreenUtil.getUsablePixels(), replacing the width
                // the layout declares.
                lp.width = ScreenUtil.getUsablePixels();
                wrapper.setLayoutParams(lp);
            }
            bodyView = findViewById(R.id.layout_dialog_container);
            if (bodyView != null) {
                setBodyVisible(bodyVisible);
            }
            closeButton = findViewById(R.id.close_btn);
            if (closeButton != null) {
                closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
            }
            titleView = findViewById(R.id.tv_dialog_title);
            if (titleView != null) {
                // Shows messageText, which carries the title set by setTitleText.
                titleView.setText(messageText);
                if (-99999999 != titleColor) {
                    titleView.setTextColor(titleColor);
                }
                if (-1E08F != titleSize) {
                    titleView.setTextSize(titleSize);
                }
            }
            messageView = findViewById(R.id.tv_dialog_content);
            if (messageView != null) {
                // Shows extraText, the text stored by setMessage.
                messageView.setText(extraText);
                messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
                if (-99999999 != messageColor) {
                    messageView.setTextColor(messageColor);
                }
                if (-1E08F != messageSize) {
                    messageView.setTextSize(messageSize);
                }
            }
            hintView = findViewById(R.id.tv_dialog_hint);
            if (hintView != null) {
                // hintText has no setter in this class, so it stays empty and the hint keeps its
                // layout visibility.
                if (!TextUtils.isEmpty(hintText)) {
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setText(hintText);
                }
            }
            subtitleView  = findViewById(R.id.subtitle);
            // A non-empty subtitle is shown; an empty or null one hides the view regardless of the
            // layout's setting.
            if (subtitleView != null && !TextUtils.isEmpty(subtitleText)) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitleText);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            positiveButton = findViewById(R.id.dialog_positive_button);
            // positiveVisible starts true, so this button is shown even without setPositiveButton,
            // then with empty text and a null listener.
            if (this.positiveVisible && positiveButton != null) {
                positiveButton.setVisibility(View.VISIBLE);
                if (-99999999 != positiveTextColor) {
                    positiveButton.setTextColor(positiveTextColor);
                }
                if (-1E08F != positiveTextSize) {
                    positiveButton.setTextSize(positiveTextSize);
                }
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(positiveListener);
            }
            negativeButton = findViewById(R.id.dialog_negative_button);
            buttonDivider = findViewById(R.id.dialog_button_divider);
            // Only setNegativeButton sets negativeVisible; the button and divider are then made
            // visible together.
            if (negativeVisible) {
                negativeButton.setVisibility(View.VISIBLE);
                buttonDivider.setVisibility(View.VISIBLE);
                if (-99999999 != negativeTextColor) {
                    negativeButton.setTextColor(negativeTextColor);
                }
                if (-1E08F != negativeTextSize) {
                    negativeButton.setTextSize(negativeTextSize);
                }
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(negativeListener);
            }
            extraActionView = findViewById(R.id.extra_action);
            // Attaches the listener only if setExtraClickListener was called, before or after this
            // point.
            if (extraListenerSet) {
                extraActionView.setOnClickListener(extraListener);
            }
            if (extraListeners != null && extraListeners.size() != 0) {
                for (Map.Entry<Integer, View.OnClickListener> entry : extraListeners.entrySet()) {
                    Integer key = entry.getKey();
                    // Ids not present in this layout return null and are skipped.
                    View view = this.findViewById(key);
                    if (view != null && entry.getValue() != null) {
                        view.setOnClickListener(entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
