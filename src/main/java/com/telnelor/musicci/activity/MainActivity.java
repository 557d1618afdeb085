/*
 * Drives the start screen. Its buttons open the current level, the easy or hard group list, or
 * leave the screen, and the start button pulses while the screen is resumed. On creation it may
 * send an update check handled by UpdateCallback, queues a MoreAppStatusTask, and posts a
 * HideViewRunnable to run 400 ms later. Each resume refreshes a line showing the saved group name
 * and level.
 */
package com.telnelor.musicci.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.common.model.SdkInfo;
import com.telnelor.common.task.RequestCache;
import com.telnelor.musicci.LevelManager;
import com.telnelor.musicci.LevelProgress;
import com.telnelor.musicci.PrefsHelper;
import com.telnelor.musicci.R;
import com.telnelor.musicci.ShareApplication;
import com.telnelor.musicci.task.MoreAppStatusTask;
import com.telnelor.util.DateUtil;
import com.telnelor.util.HttpUtils;
import com.telnelor.util.Logger;

import org.json.JSONException;

public class MainActivity extends BaseActivity implements View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            default:
                break;
            case R.id.button_start:
                // Continues from the progress that LevelManager stores as current.
                GameActivity.launch(this);
                return;
            case R.id.button_easy:
                // The easy button opens group 0 and the hard button group 1.
                BigLevelSubActivity.start(this, 0);
                return;
            case R.id.button_hard:
                BigLevelSubActivity.start(this, 1);
                return;
            case R.id.button_exit:
                onBackPressed();
                return;
        }
    }

    private ImageView easyButton, hardButton, playButton, exitButton;

    ButtonAnimator animator;
    TextView progressText;
    String progressFormat;
    TextView dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        playButton = (ImageView) findViewById(R.id.button_start);
        easyButton = (ImageView) findViewById(R.id.button_easy);
        exitButton = (ImageView) findViewById(R.id.button_exit);
        hardButton = (ImageView) findViewById(R.id.button_hard);

        exitButton.setOnClickListener(this);
        easyButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);

        // The animator pulses the start button; onResume schedules the pulse and onPause stops it.
        animator = new ButtonAnimator(playButton);

        ButtonAnimator.attachTouchAnimation(easyButton);
        ButtonAnimator.attachTouchAnimation(exitButton);
        ButtonAnimator.attachTouchAnimation(hardButton);

        UpdateCallback updateCallback = new UpdateCallback(this);

        // the update check runs at most once per day
        try
        {
            String lastCheckDate = PrefsHelper.getString("vsr_c_update");
            String now = DateUtil.formatNow("yyyyMMdd");
            // Dates compare as yyyyMMdd strings. The stored date is written only by UpdateCallback
            // after a successful reply, so a failed check is retried the next time the screen is
            // created.
            if (!now.equals(lastCheckDate))
            {
                HttpUtils.post("http://203.0.113.10:8599/actg2/?type=102", new SdkInfo().toJson().toString(), updateCallback);
            }
        }
        catch (JSONException e)
        {
            // A JSON error while building the request body skips the update check for this
            // creation.
            e.printStackTrace();
        }

        RequestCache.getInstance().process(new MoreAppStatusTask(new ResultHandler(this)));

        dateText = (TextView)findViewById(R.id.textView_date);

        ShareApplication.mainHandler.postDelayed(new HideViewRunnable(this), 400);
    }

    private String[] groupNames;

    /**
     * Logs the current ad flags of ShareApplication.engine under the APP tag.
     */
    static void onAdConfigLoaded()
    {
        Logger.debug("APP", "ad config loaded: " + ShareApplication.engine.adFlags);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        animator.stopPulse();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        animator.schedulePulse();

        try
        {
            LevelProgress progress = LevelManager.loadCurrent();

            // The view, format and group names are looked up on the first resume only and then
            // kept in fields.
            if (progressText == null)
            {
                progressText = (TextView) findViewById(R.id.textView_version);
                progressFormat = getString(R.string.progress_format);
                groupNames = getResources().getStringArray(R.array.group_names);
            }

            // The format gets the group's name and the level as a string; for example, group 0
            // level 7 fills in the first entry of group_names and 7.
            String brief = String.format(progressFormat, groupNames[progress.groupId], String.valueOf(progress.level));

            progressText.setText(brief);
            if (progressText.getVisibility() != View.VISIBLE)
            {
                progressText.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            // If loading or formatting fails, the line is still made visible and keeps any earlier
            // text.
            e.printStackTrace();
            if (progressText != null)
            {
                progressText.setVisibility(View.VISIBLE);
            }
        }
    }
}
