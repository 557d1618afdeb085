/*
 * Dismisses the ActionDialog it was built with when clicked; UpdateCallback uses it for the cancel
 * button of an update dialog and for the OK button of a plain notice.
 */
package com.telnelor.musicci.activity;

import android.view.View;

import com.telnelor.ui.ActionDialog;

final class DialogDismissListener
    implements android.view.View.OnClickListener
{

    DialogDismissListener(UpdateCallback callback, ActionDialog actiondialog)
    {
        this.callback = callback;
        dialog = actiondialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }

    final UpdateCallback callback;
    final ActionDialog dialog;
}
