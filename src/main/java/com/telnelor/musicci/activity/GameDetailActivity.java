/*
 * Shows details of one level's music from the LevelData passed in the intent: its URL, a category
 * and tag line, and its author. start always sets the finish flag, which lets the music name
 * appear as the window and bar title. Without data the screen closes right away.
 */
package com.telnelor.musicci.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnelor.musicci.R;
import com.telnelor.musicci.model.LevelData;

public class GameDetailActivity extends AdBaseActivity
{

    LevelData music;
    boolean finished;

    TitleBar titleBar;


    /**
     * LevelData travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(Context context, LevelData music)
    {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("music_info", music);
        intent.putExtra("music_finish", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);

        TextView urlView = (TextView) findViewById(R.id.textView_url);

        Intent intent = getIntent();
        music = (LevelData)intent.getSerializableExtra("music_info");
        // The flag defaults to false when it is missing, and then no title is set.
        finished = intent.getBooleanExtra("music_finish", false);

        TextView detailView = (TextView) findViewById(R.id.textView_detail);

        if (music == null)
        {
            // Nothing else is set up when no data arrived.
            finish();
        }
        else
        {
            urlView.setText(music.url);

            adHelper.load();

            titleBar = new TitleBar(this);
            titleBar.bindBackButton();

            if (finished)
            {
                setTitle(music.name);
                titleBar.setTitle(music.name);
            }

            String msg;
            boolean hasCategory = !TextUtils.isEmpty(music.category);
            boolean hasTag = !TextUtils.isEmpty(music.tag);

            // Chooses one of three formats: both values, category only, or tag only. With neither
            // value, the detail view is hidden further down.
            if (hasCategory || hasTag)
            {
                if (hasCategory && hasTag)
                {
                    msg = String.format(getString(R.string.category_tag_format), music.category, music.tag);
                }
                else if (hasCategory)
                {
                    msg = String.format(getString(R.string.category_format), music.category);
                }
                else
                {
                    msg = String.format(getString(R.string.tag_format), music.tag);
                }
                detailView.setText(msg);
            }

            TextView authorView = (TextView) findViewById(R.id.textView_author);
            // The author line is hidden when the data names no author.
            if (TextUtils.isEmpty(music.author))
            {
                authorView.setVisibility(View.GONE);
            }
            else
            {
                authorView.setVisibility(View.VISIBLE);
                authorView.setText(String.format(getString(R.string.author_format), music.author));
            }

            if (!hasCategory && !hasTag)
            {
                detailView.setVisibility(View.GONE);
            }
        }
    }
}
