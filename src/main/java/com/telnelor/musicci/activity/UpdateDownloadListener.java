/*
 * Handles the download button of the update dialog. When the update info has a download URL, it
 * opens that URL with an ACTION_VIEW intent started from the callback's activity, and in every
 * case it dismisses the dialog.
 */
package com.telnelor.musicci.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telnelor.common.model.UpdateInfo;
import com.telnelor.ui.ActionDialog;

final class UpdateDownloadListener
    implements android.view.View.OnClickListener
{

    UpdateDownloadListener(UpdateCallback callback, UpdateInfo updateInfo, ActionDialog actiondialog)
    {
        this.callback = callback;
        info = updateInfo;
        dialog = actiondialog;
    }

    @Override
    public final void onClick(View v)
    {
        // Missing info or an empty URL only closes the dialog.
        if (info != null && !TextUtils.isEmpty(info.downloadUrl))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(info.downloadUrl));
            callback.activity.startActivity(intent);
        }
        dialog.dismiss();
    }

    final UpdateCallback callback;
    final UpdateInfo info;
    final ActionDialog dialog;
}
