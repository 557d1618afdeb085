/*
 * Shows a group's levels as rows of five numbered cells. The constructor reads the group's maximum
 * level and progress from LevelManager. getCount rounds the number of rows up, and getView reuses
 * each row view together with its ViewHolder. Row p binds levels 5p+1 to 5p+5, and each cell shows
 * a reached, next, or locked look and is tagged with its level number, which TagClickListener
 * reads when the cell is tapped.
 */
package com.telnelor.musicci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelor.musicci.LevelManager;
import com.telnelor.musicci.LevelProgress;
import com.telnelor.musicci.R;

public final class LevelAdapter extends BaseAdapter {
    /**
     * getView hard-codes five cells and a multiplier of five, so this value and that method must
     * change together.
     */
    private final int itemsPerRow = 5;

    int groupId;
    Context context;
    private int itemCount;
    private int itemLayout;
    LevelProgress progress;

    /**
     * 构造方法
     * 
     * @param context
     *            上下文对象
     * @param groupId
     *            关卡组ID
     */
    public LevelAdapter(Context context, int groupId) {
        this.context = context;
        this.groupId = groupId;
        // The number of levels in the group; levels 1 through this value are shown.
        itemCount = LevelManager.getLevel(groupId).maxLevel;
        itemLayout = R.layout.page_level_sub_item;
        progress = LevelManager.getLevel(groupId);
    }

    /**
     * 数据适配方法，将关卡数据适配到单元格。
     * 
     * @param textView
     *            关卡单元格
     * @param level
     *            单元格对应的关卡
     */
    private void bindCell(TextView textView, int level) {
        // Cells past the last level are INVISIBLE rather than GONE, so the remaining cells in the
        // last row keep their columns.
        if (level > itemCount) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The reached state is checked first, so a level that is both reached and next is
            // drawn as reached; locked cells show no number.
            if (progress.hasReached(level)) {
                textView.setText(String.valueOf(level));
                textView.setBackgroundResource(R.drawable.cell_level_reached);
            } else if (progress.isNext(level)) {
                textView.setText(String.valueOf(level));
                textView.setBackgroundResource(R.drawable.cell_level_next);
            } else {
                textView.setText("");
                textView.setBackgroundResource(R.drawable.cell_level);
            }
            // The tag carries the level number to TagClickListener.
            textView.setTag(level);
        }
    }

    @Override
    public final int getCount() {
        // Rows are rounded up: with 23 levels, 23 % 5 is 3, giving 4 + 1 = 5 rows, and the last
        // row binds levels 21 to 25, with 24 and 25 hidden.
        return (itemCount % itemsPerRow) == 0 ? itemCount / itemsPerRow : itemCount / itemsPerRow + 1;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public final Object getItem(int position) {
        // The item is just the row index; the cell data comes from progress, not from this method.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated only when the list has no recycled view to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }

    	// 导航类的作用：提高ListView中Item的滚动速度
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The holder is built once per inflated row and stored in the row's tag, so recycled rows
        // skip the lookups and the listener setup.
        if (holder == null) { // 第一次使用该Item时，初始化导航类
            holder = new ViewHolder(this);
            holder.cell1 = (TextView) convertView.findViewById(R.id.level_cell1);
            holder.cell2 = (TextView) convertView.findViewById(R.id.level_cell2);
            holder.cell3 = (TextView) convertView.findViewById(R.id.level_cell3);
            holder.cell4 = (TextView) convertView.findViewById(R.id.level_cell4);
            holder.cell5 = (TextView) convertView.findViewById(R.id.level_cell5);
            holder.cell1.setOnClickListener(holder.clickListener);
            holder.cell2.setOnClickListener(holder.clickListener);
            holder.cell3.setOnClickListener(holder.clickListener);
            holder.cell4.setOnClickListener(holder.clickListener);
            holder.cell5.setOnClickListener(holder.clickListener);
            convertView.setTag(holder);
        }

        // 为Item中的控件绑定数据
        final int _position = position * 5;

        // bind view data
        bindCell(holder.cell1, _position + 1);
        bindCell(holder.cell2, _position + 2);
        bindCell(holder.cell3, _position + 3);
        bindCell(holder.cell4, _position + 4);
        bindCell(holder.cell5, _position + 5);
        return convertView;
    }
}
