/*
 * Android dialog with a title, message, hint, close button and positive and negative buttons,
 * inflated from layout_alert_dialog. Setters store text and listeners in fields and push them into
 * views only once those views exist; onCreate inflates the layout, looks up its views and applies
 * the stored state, so the setters work before or after the dialog is shown. The int -99999999 and
 * float -1E08F act as not-set markers that make onCreate leave the layout's own color or size
 * untouched. Any exception while onCreate applies state is swallowed, leaving later steps
 * unapplied.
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

public final class ActionDialog extends Dialog {
    private int gravity = -1;
    private String hint = "";
    private String titleText = "";
    private String messageText = "";
    private String hintText = "";
    private String positiveText = "";
    private String negativeText = "";
    private int titleColor = -99999999;    //颜色设为-99999999表示没有设置
    private int messageColor = -99999999;
    private int positiveTextColor = -99999999;
    private int negativeTextColor = -99999999;
    /**
     * Not-set marker for sizes; onCreate calls setTextSize only when a size differs from it, so by
     * default the layout's own size is kept.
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
    private Button positiveButton;
    private Button negativeButton;
    private ImageButton closeButton;
    private View buttonDivider;
    private View bodyView;
    private TextView titleView;
    private Context context;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    /**
     * Layout inflated in onCreate; both constructors that assign it choose layout_alert_dialog.
     */
    int layoutRes;

    /**
     * Constructor
     */
    private ActionDialog(Context context) {
        super(context, R.style.dialog_theme);
        this.context = context;
        // The window is stretched to match the parent in both directions; onCreate separately sets
        // the wrapper layout's width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    private ActionDialog(Context context, byte b) {
        this(context);
        layoutRes = R.layout.layout_alert_dialog;
    }

    /**
     * Public entry point; it chains through the byte and single-argument constructors, and the
     * char and byte values only select the overload.
     */
    public ActionDialog(Context context, char c) {
        this(context, (byte) 0);
        layoutRes = R.layout.layout_alert_dialog;
    }

    /**
     * Before onCreate bodyView is null, so only the flag is kept and onCreate applies it after
     * inflation.
     */
    private void setBodyVisible(boolean bodyVisible) {
        this.bodyVisible = bodyVisible;
        if (this.bodyView != null) {
            bodyView.setVisibility(this.bodyVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 标题
     *
     * @param titleText 标题文本
     */
    public final void setTitleText(String titleText) {
        // Visibility follows the title: null or "" hides the body, any other text shows it. A null
        // title also keeps the previous titleText, while "" replaces it.
        this.bodyVisible = !TextUtils.isEmpty(titleText);
        setBodyVisible(this.bodyVisible);
        if (titleText != null) {
            this.titleText = titleText;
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
        // not-set markers, so onCreate keeps the layout's styling.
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
            this.messageText = messageText;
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

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which all search this inflated layout.
        setContentView(layoutRes);
        // Every step in the try is best-effort: an exception at any point skips the remaining
        // steps and is discarded, and the dialog still shows with what was applied.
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
                // Reapplies the flag that setTitleText may have stored before this view existed.
                setBodyVisible(bodyVisible);
            }
            closeButton = findViewById(R.id.close_btn);
            if (closeButton != null) {
                closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
            }
            titleView = findViewById(R.id.tv_dialog_title);
            if (titleView != null) {
                titleView.setText(titleText);
                // Color and size are applied only when they differ from the not-set markers.
                if (-99999999 != titleColor) {
                    titleView.setTextColor(titleColor);
                }
                if (-1E08F != titleSize) {
                    titleView.setTextSize(titleSize);
                }
            }
            messageView = findViewById(R.id.tv_dialog_content);
            if (messageView != null) {
                messageView.setText(messageText);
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
                // With an empty hintText the hint view keeps the visibility given by the layout.
                if (!TextUtils.isEmpty(hintText)) {
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setText(hintText);
                }
            }
            positiveButton = findViewById(R.id.dialog_positive_button);
            // positiveVisible starts true, so this button is shown even if setPositiveButton was
            // never called, in which case it has empty text and a null listener.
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
