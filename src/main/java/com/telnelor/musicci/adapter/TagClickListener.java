/*
 * Handles taps on level cells. It reads the level number from the view's tag and ignores untagged
 * views. It shows a toast if the group's progress cannot reach that level, and otherwise launches
 * GameActivity for that group and level.
 */
package com.telnelor.musicci.adapter;

import android.view.View;

import com.telnelor.musicci.R;
import com.telnelor.musicci.activity.GameActivity;
import com.telnelor.util.ToastUtil;

final class TagClickListener implements View.OnClickListener {
    final ViewHolder holder;

    TagClickListener(ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        Integer tagLevel = (Integer) v.getTag();
        // A cell that was never bound has no tag and is ignored.
        if (tagLevel != null) {
            // The reachability check goes through the owning adapter's progress for its group.
            if (!holder.owner.progress.canReach(tagLevel.intValue())) {
                ToastUtil.showToast(holder.owner.context, R.string.level_disabled);
            } else {
                GameActivity.launchLevel(holder.owner.context, holder.owner.groupId, tagLevel.intValue());
            }
        }
    }
}
