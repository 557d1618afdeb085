/*
 * Handles the reply to the update check. The JSON is parsed, its version code is compared with
 * ShareApplication.versionCode, and the result becomes a dialog offering a download or a plain
 * notice. A successful reply also stores today's date, which MainActivity compares to run the
 * check once per day. Instances are always built silent, and no dialog appears while the activity
 * is finishing.
 */
package com.telnelor.musicci.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.json.response.ResponseUtil;
import com.telnelor.common.model.BaseModel;
import com.telnelor.common.model.UpdateInfo;
import com.telnelor.musicci.PrefsHelper;
import com.telnelor.musicci.R;
import com.telnelor.musicci.ShareApplication;
import com.telnelor.ui.ActionDialog;
import com.telnelor.util.DateUtil;
import com.telnelor.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCallback
    implements ResultCallback
{

    UpdateCallback(Activity activity)
    {
        silent = true;
        this.activity = activity;
        view = null;
    }

    @Override
    public final void onResult(String result)
    {
        // hasUpdate starts true and is cleared on every path except a newer server version code.
        boolean hasUpdate = true;
        UpdateInfo info = null;
        String message = null;
        JSONObject json;
        boolean parsed;
        if (!TextUtils.isEmpty(result))
        {
            try
            {
                json = new JSONObject(result);
                parsed = true;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                parsed = false;
                json = null;
            }
        }
        else
        {
            parsed = false;
            json = null;
        }
        // Only a parsed reply that ResponseUtil accepts counts as success. An empty, unparsable or
        // rejected reply leaves no message and no update.
        if (parsed && ResponseUtil.isSuccess(json))
        {
            info = BaseModel.fromJsonObject(UpdateInfo.class, json);
            if (info != null)
            {
                // Example: a local versionCode of 5 and a server value of 6 give an update with
                // updateInfo as the message; a server value of 5 or lower gives tipInfo and no
                // update.
                if (ShareApplication.versionCode < info.versionCode)
                {
                    message = info.updateInfo;
                } else
                {
                    message = info.tipInfo;
                    hasUpdate = false;
                }
            } else
            {
                hasUpdate = false;
            }
            // The date is stored for any successful reply, even one without usable info, so that
            // day's check is used up.
            PrefsHelper.putString("vsr_c_update", DateUtil.formatNow("yyyyMMdd"));
        }
        else
        {
            message = null;
            hasUpdate = false;
        }

        // in silent mode only an available update is shown
        if (silent && !hasUpdate)
        {
            return;
        }
        if (hasUpdate)
        {
            // An empty message from the server falls back to the app's own update strings.
            if (TextUtils.isEmpty(message))
            {
                message = ShareApplication.getInstance().getString(R.string.update_available);
            }
        }
        else if (TextUtils.isEmpty(message))
        {
            message = ShareApplication.getInstance().getString(R.string.update_none);
        }
        // No dialog is shown once the activity is finishing.
        if (activity.isFinishing())
        {
            return;
        }

        if (!silent)
        {
            if (activity instanceof BaseActivity)
            {
                ((BaseActivity)activity).hideLoading();
            }
            else if (activity instanceof BaseActionBarActivity)
            {
                ((BaseActionBarActivity)activity).hideLoading();
            }
            if (view != null)
            {
                view.setSelected(false);
            }
        }
        ActionDialog dialog = new ActionDialog(activity, '\0');
        dialog.setTitleText(activity.getString(R.string.update_title));
        dialog.setMessage(message);
        View.OnClickListener dismissListener = new DialogDismissListener(this, dialog);
        View.OnClickListener downloadListener = new UpdateDownloadListener(this, info, dialog);
        // An update dialog offers download or cancel and cannot be cancelled any other way; the
        // notice has a single OK button.
        if (hasUpdate)
        {
            dialog.setPositiveButton(ShareApplication.getInstance().getString(R.string.download), downloadListener);
            dialog.setNegativeButton(ShareApplication.getInstance().getString(R.string.cancel), dismissListener);
            dialog.setCancelable(false);
        }
        else
        {
            dialog.setPositiveButton(ShareApplication.getInstance().getString(R.string.ok), dismissListener);
        }
        dialog.show();
    }

    /**
     * Always true as constructed, so onResult returns early when there is no update.
     */
    final boolean silent;
    final Activity activity;
    final View view;
}
