/*
 * Caches the five cell views of one row and one click listener, which reaches the adapter's
 * progress, context and group through the owner reference.
 */
package com.telnelor.musicci.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * @info: 关卡适配器导航类
 */
final class ViewHolder {
    TextView cell1;
    TextView cell2;
    TextView cell3;
    TextView cell4;
    TextView cell5;
    View.OnClickListener clickListener;
    final LevelAdapter owner;

    ViewHolder(LevelAdapter adapter) {
        owner = adapter;
        clickListener = new TagClickListener(this);
    }
}
