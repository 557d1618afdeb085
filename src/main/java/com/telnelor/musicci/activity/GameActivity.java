package com.telnelor.musicci.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnelor.anim.AnimationState;
import com.telnelor.common.task.RequestCache;
import com.telnelor.common.view.ViewUtil;
import com.telnelor.musicci.LevelManager;
import com.telnelor.musicci.LevelProgress;
import com.telnelor.musicci.MusicPlayer;
import com.telnelor.musicci.R;
import com.telnelor.musicci.TrackListener;
import com.telnelor.musicci.model.LevelData;
import com.telnelor.musicci.model.LevelInfo;
import com.telnelor.musicci.task.LevelLoadTask;
import com.telnelor.ui.DetailDialog;
import com.telnelor.util.NetUtils;
import com.telnelor.util.ToastUtil;
import com.telnelor.view.RotateImage2View;
import com.telnelor.view.animation.ShakeAnimation;

public class GameActivity extends AdBaseActivity implements View.OnClickListener
{
    private static final int M = 24, N = 8;

    public static void launch(Context context)
    {
        LevelProgress progress = LevelManager.loadCurrent();
        launchLevel(context, progress.groupId, progress.level);
    }

    public static void launchLevel(Context context, int bg, int level)
    {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("group_id", bg);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    LevelProgress level;
    MusicPlayer session;

    TitleBar titleBar;
    ScrollView scrollView;

    LevelInfo puzzle;
    TextView[] inputCells, answerCells;
    ItemInfo[] slots;

    private View inputRow;
    private String titleFormat;
    boolean playing = false;
    TrackListener musicListener = new GameMusicListener(this);

    private View.OnClickListener inputListener = new CellClickListener(this);
    private View.OnClickListener row0Listener = new VisibleClickListener(this);
    private View.OnClickListener row1Listener = new InvisibleClickListener(this);
    private View.OnClickListener row2Listener = new GoneClickListener(this);

    private int findSlot(int index, String content)
    {
        for (int i = 0; i < M; i++)
        {
            if (content.equals(slots[i].label))
            {
                if (answerCells[i].getVisibility() == View.VISIBLE)
                {
                    return i;
                }
                else if (slots[i].index > index)
                {
                    clearSlot(slots[i].index);
                    return i;
                }
            }
        }
        return 0;
    }

    static void clearSlotOf(GameActivity activity, int index)
    {
        activity.clearSlot(index);
    }

    // moves the clicked letter into the first empty input cell
    static void onAnswerCellClick(GameActivity activity, View view, int offset)
    {
        switch (view.getId())
        {
            case R.id.textView_cell_1:
                break;
            case R.id.textView_cell_2:
                offset++;
                break;
            case R.id.textView_cell_3:
                offset += 2;
                break;
            case R.id.textView_cell_4:
                offset += 3;
                break;
            case R.id.textView_cell_5:
                offset += 4;
                break;
            case R.id.textView_cell_6:
                offset += 5;
                break;
            case R.id.textView_cell_7:
                offset += 6;
                break;
            case R.id.textView_cell_8:
                offset += 7;
                break;
            default:
                offset = -1;
                break;
        }
        if (offset != -1 && activity.slots[offset].index == -1)
        {
            int target = -1;
            if (activity.puzzle != null)
            {
                for (int i = 0; i < activity.puzzle.length; i++)
                {
                    if (TextUtils.isEmpty(activity.inputCells[i].getText()))
                    {
                        target = i;
                        break;
                    }
                }
            }
            if (target == -1)
            {
                activity.checkAnswer(true);
            }
            else
            {
                activity.slots[offset].index = target;
                activity.answerCells[offset].setVisibility(View.INVISIBLE);
                activity.inputCells[target].setText(activity.answerCells[offset].getText());
                activity.checkAnswer(false);
            }
        }
    }

    static void openDetail(GameActivity activity)
    {
        if (activity.puzzle != null)
        {
            GameDetailActivity.start(activity, activity.puzzle.data);
        }
    }

    boolean highlighted = false;
    private View.OnClickListener retryListener = new DismissClickListener2(this);
    private View.OnClickListener cancelListener = new ResetClickListener(this);

    private RotateImage2View rotateView;
    private ImageView playButton, checkButton;
    private String[] levelNames;

    private boolean checkAnswer(boolean reversed)
    {
        if (puzzle != null)
        {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < puzzle.length; i++)
            {
                builder.append(inputCells[i].getText());
            }

            if (builder.toString().equals(puzzle.content))
            {
                setHighlight(false);
                level.unlockIfReady();
                if (puzzle != null)
                {
                    if (dialog == null)
                    {
                        dialog = new DetailDialog(this, '\0');
                        dialog.setPositiveButton(getString(R.string.next_level), confirmListener);
                        dialog.setNegativeButton(getString(R.string.replay), retryListener);
                        dialog.setExtraClickListener(cancelListener);
                        dialog.setCancelable(false);
                    }
                    dialog.setTitleText(getString(R.string.answer_right));
                    dialog.setMessage(puzzle.content);
                    LevelData data = puzzle.data;
                    if (data != null && !TextUtils.isEmpty(data.author))
                    {
                        dialog.setSubtitle(String.format(getString(R.string.author_format), data.author));
                    }
                    else
                    {
                        dialog.setSubtitle(null);
                    }
                    dialog.show();
                }
                return true;
            }
            else if (builder.toString().length() == puzzle.length)
            {
                ShakeAnimation anim = new ShakeAnimation(getResources().getDimension(R.dimen.shake_distance), new AnimationState());
                anim.setDuration(200);
                inputRow.startAnimation(anim);

                if (reversed)
                {
                    showToast(R.string.answer_still_wrong);
                }
                else
                {
                    showToast(R.string.answer_wrong);
                }
                setHighlight(true);
                return false;
            }
            setHighlight(false);
        }
        return false;
    }

    DetailDialog dialog;

    private void clearSlot(int index)
    {
        ItemInfo slot = slotAt(index);
        if (slot != null)
        {
            slot.index = -1;
            answerCells[slot.count].setVisibility(View.VISIBLE);
            inputCells[index].setText("");
            setHighlight(false);
        }
    }

    private void setHighlight(boolean highlight)
    {
        if (highlighted != highlight && puzzle != null)
        {
            highlighted = highlight;
            int color = Color.WHITE;
            if (highlight)
            {
                color = getResources().getColor(R.color.answer_wrong);
            }
            for (int i = 0; i < puzzle.length; i++)
            {
                inputCells[i].setTextColor(color);
            }
        }
    }

    private ItemInfo slotAt(int index)
    {
        ItemInfo info;
        for (int i = 0; i < M; i++)
        {
            if (index == slots[i].index)
            {
                info = slots[i];
                return info;
            }
        }
        info = null;
        return info;
    }

    private TextView[] cellsFrom(int i)
    {
        TextView atextview[] = new TextView[8];
        for (int j = 0; j < 8; j++)
        {
            atextview[j] = answerCells[j + i];
        }
        return atextview;
    }

    static String keyFor(int bg, int level)
    {
        return new StringBuilder().append("k_").append(bg).append("_").append(level).toString();
    }

    final void updateMusicView()
    {
        boolean flag1 = false;
        LevelData info = null;
        if (puzzle != null)
        {
            info = puzzle.data;
        }
        if (info != null && !info.hasCount())
        {
            flag1 = true;
        }
        if (flag1)
        {
            playButton.setVisibility(View.GONE);
            rotateView.setVisibility(View.GONE);
            return;
        }
        if (playing)
        {
            playButton.setVisibility(View.GONE);
            rotateView.setVisibility(View.VISIBLE);
            rotateView.start();
        }
        else
        {
            playButton.setVisibility(View.VISIBLE);
            rotateView.setVisibility(View.GONE);
            rotateView.stop();
        }
    }

    private void playMusic()
    {
        playing = false;
        if (level != null)
        {
            playing = true;
            session.play(LevelData.metaDataPath(level.level), GameActivity.keyFor(level.groupId, level.level));
        }
        updateMusicView();
    }

    final void setupPuzzle()
    {
        String description = puzzle.description;

        for (int i = 0; i < M; i++)
        {
            slots[i].index = -1;
            slots[i].count = i;
            slots[i].label = String.valueOf(description.charAt(i));
            answerCells[i].setText(slots[i].label);
            answerCells[i].setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < N; j++)
        {
            inputCells[j].setText("");
            if (j < puzzle.length)
            {
                inputCells[j].setVisibility(View.VISIBLE);
            }
            else
            {
                inputCells[j].setVisibility(View.GONE);
            }
        }

        String title = String.format(titleFormat, levelNames[level.groupId], String.valueOf(level.level));
        titleBar.setTitle(title);
        scrollView.scrollTo(0, 0);
        infoText.setText(puzzle.summary);

        LevelData info = puzzle.data;
        if (info != null && info.hasCount())
        {
            playMusic();
        }
        else
        {
            playing = false;
            updateMusicView();
        }
    }

    private TextView infoText;
    private View.OnClickListener confirmListener = new ToggleClickListener(this);

    final void requestMusic()
    {
        if (level != null)
        {
            LevelLoadTask levelLoadTask = new LevelLoadTask(new MusicLoadCallback(this), level.groupId, level.level);
            RequestCache.getInstance().process(levelLoadTask);
        }
    }

    final void restart()
    {
        puzzle = null;
        session.stop();
        requestMusic();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            default:
                break;
            case R.id.button_close:
                finish();
                break;
            case R.id.button_play:
                if (!playing)
                {
                    playMusic();
                }
                break;
            case R.id.button_check:
                if (puzzle != null && !checkAnswer(false))
                {
                    if (!NetUtils.isConnected(this))
                    {
                        ToastUtil.showToast(this, R.string.hint_no_network);
                        break;
                    }
                    // fills in one letter of the answer; i stays the filled index when an empty cell was used
                    int i;
                label0:
                    {
                        for (i = 0; i < puzzle.length; i++)
                        {
                            String content = String.valueOf(puzzle.content.charAt(i));
                            if (TextUtils.isEmpty(inputCells[i].getText()))
                            {
                                int j = findSlot(i, content);
                                slots[j].index = i;
                                answerCells[j].setVisibility(View.INVISIBLE);
                                inputCells[i].setText(content);
                                break label0;
                            }
                            if (!content.equals(inputCells[i].getText()))
                            {
                                ItemInfo slot = slotAt(i);
                                if (slot != null)
                                {
                                    slot.index = -1;
                                    answerCells[slot.count].setVisibility(View.VISIBLE);
                                    int k = findSlot(i, content);
                                    slots[k].index = i;
                                    answerCells[k].setVisibility(View.INVISIBLE);
                                    inputCells[i].setText(content);
                                }
                                break;
                            }
                        }

                        i = -1;
                    }
                    if (i != -1)
                    {
                        adHelper.onHintUsed();
                    }
                    checkAnswer(false);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        session = new MusicPlayer(this, musicListener);

        levelNames = getResources().getStringArray(R.array.group_names);
        int levelIndex = getIntent().getIntExtra("level", 1);
        int levelGroup = LevelManager.clampIndex(getIntent().getIntExtra("group_id", 0));

        level = LevelManager.getLevel(levelGroup);
        levelIndex = level.clampLevel(levelIndex);
        level.selectLevel(levelIndex);

        titleFormat = getResources().getString(R.string.game_title_format);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        infoText = (TextView) findViewById(R.id.textView_info);

        inputRow = findViewById(R.id.layout_input);
        inputCells = new TextView[N];
        inputCells[0] = (TextView) inputRow.findViewById(R.id.textView_input_1);
        inputCells[1] = (TextView) inputRow.findViewById(R.id.textView_input_2);
        inputCells[2] = (TextView) inputRow.findViewById(R.id.textView_input_3);
        inputCells[3] = (TextView) inputRow.findViewById(R.id.textView_input_4);
        inputCells[4] = (TextView) inputRow.findViewById(R.id.textView_input_5);
        inputCells[5] = (TextView) inputRow.findViewById(R.id.textView_input_6);
        inputCells[6] = (TextView) inputRow.findViewById(R.id.textView_input_7);
        inputCells[7] = (TextView) inputRow.findViewById(R.id.textView_input_8);
        ViewUtil.setClickListener(inputListener, inputCells);

        answerCells = new TextView[M];
        bindCells(findViewById(R.id.layout_cells_1), 0);
        bindCells(findViewById(R.id.layout_cells_2), N);
        bindCells(findViewById(R.id.layout_cells_3), N * 2);

        TextView[] group = cellsFrom(0);
        ViewUtil.setClickListener(row0Listener, group);

        group = cellsFrom(N);
        ViewUtil.setClickListener(row1Listener, group);

        group = cellsFrom(N * 2);
        ViewUtil.setClickListener(row2Listener, group);

        checkButton = (ImageView) findViewById(R.id.button_check);
        checkButton.setOnClickListener(this);
        ButtonAnimator.attachTouchAnimation(checkButton);

        rotateView = (RotateImage2View) findViewById(R.id.imageView_play);
        playButton = (ImageView) findViewById(R.id.button_play);
        playButton.setOnClickListener(this);
        ButtonAnimator.attachTouchAnimation(playButton);

        titleBar = new TitleBar(this);
        titleBar.bindBackButton();

        slots = new ItemInfo[M];
        for (int i = 0; i < M; i++)
            slots[i] = new ItemInfo((byte) 0);

        restart();
        adHelper.load();
    }

    private void bindCells(View group, int n)
    {
        answerCells[n] = (TextView) group.findViewById(R.id.textView_cell_1);
        answerCells[n + 1] = (TextView) group.findViewById(R.id.textView_cell_2);
        answerCells[n + 2] = (TextView) group.findViewById(R.id.textView_cell_3);
        answerCells[n + 3] = (TextView) group.findViewById(R.id.textView_cell_4);
        answerCells[n + 4] = (TextView) group.findViewById(R.id.textView_cell_5);
        answerCells[n + 5] = (TextView) group.findViewById(R.id.textView_cell_6);
        answerCells[n + 6] = (TextView) group.findViewById(R.id.textView_cell_7);
        answerCells[n + 7] = (TextView) group.findViewById(R.id.textView_cell_8);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        playing = false;
        updateMusicView();
        session.release();
        LevelManager.saveCurrent(level);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

}
