/*
 * Lists the levels of one group. start puts the group index into the group_id extra. onCreate
 * reads it back, titles the screen from the big_levels array, and fills a ListView, with a footer,
 * from a LevelAdapter. The adapter is refreshed on every resume, so changed progress shows when
 * the user returns.
 */
package com.telnelor.musicci.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.telnelor.musicci.R;
import com.telnelor.musicci.adapter.LevelAdapter;

public class BigLevelSubActivity extends AdBaseActivity {

	private int groupId;
	private ListView levelList;
	private LevelAdapter levelAdapter;
	TitleBar titleBar;

	public static void start(Context context, int groupId) {
		Intent intent = new Intent(context, BigLevelSubActivity.class);
		intent.putExtra("group_id", groupId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_level_sub);
		titleBar = new TitleBar(this);
		titleBar.bindBackButton();
		// A missing extra gives group 0.
		groupId = getIntent().getIntExtra("group_id", 0);
		String[] bigLevels = getResources().getStringArray(R.array.big_levels);
		// An index outside the big_levels array leaves both titles unset rather than throwing.
		if (bigLevels != null && groupId >= 0 && groupId < bigLevels.length) {
			this.setTitle(bigLevels[groupId]);
			titleBar.setTitle(bigLevels[groupId]);
		}

		levelList = (ListView) findViewById(R.id.level_list);
		// The footer is inflated against the list so it gets list layout params, but with
		// attachToRoot false so that only addFooterView adds it; it is added before setAdapter.
		View footer = LayoutInflater.from(this).inflate(R.layout.page_level_sub_item_footer, levelList, false);
		levelList.addFooterView(footer);
		levelAdapter = new LevelAdapter(this, groupId);
		levelList.setAdapter(levelAdapter);

		int[] clickIds = {R.id.btn_score};
		if (this != null) {
			for (int i = 0; i < clickIds.length; i++) {
				View clickView = findViewById(clickIds[i]);
				if (clickView != null) {
					clickView.setOnClickListener((View.OnClickListener) this);
				}
			}
		}
		adHelper.show();
	}

	@Override
	public final void onReady() {
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Redraws the rows so the reached and next cells match progress made while this screen was
		// in the background.
		levelAdapter.notifyDataSetChanged();
	}
}
