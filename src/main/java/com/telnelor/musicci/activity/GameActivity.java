/*
 * Runs one level of a letter puzzle: the level's LevelInfo is loaded through RequestCache, and the
 * player fills up to eight input cells by tapping letters from a grid of 24 answer cells. Each
 * answer cell has a LetterSlot recording its letter, its own cell index and the input position
 * holding it (-1 when free). onAnswerCellClick, clearSlot and the hint in onClick all move letters
 * by changing slot, cell visibility and input text together. checkAnswer then compares the input
 * with puzzle.content and opens the result dialog, shakes and tints a full wrong answer, or clears
 * the tint. The level's track plays through MusicPlayer under a key from keyFor, and
 * GameMusicListener resets the play controls when it ends.
 */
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
    /**
     * The grid has three rows of 8 answer cells. The input row has 8 cells, and loops over
     * puzzle.length index inputCells, so puzzle.length must not exceed CELLS_PER_ROW.
     */
    private static final int ANSWER_CELL_COUNT = 24, CELLS_PER_ROW = 8;

    /**
     * Reopens the level that LevelManager stores as current, within its group.
     */
    public static void launch(Context context)
    {
        LevelProgress progress = LevelManager.loadCurrent();
        launchLevel(context, progress.groupId, progress.level);
    }

    /**
     * onCreate reads both extras back under the same keys and passes them through
     * LevelManager.clampIndex and clampLevel before use.
     */
    public static void launchLevel(Context context, int groupId, int level)
    {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    /**
     * Progress of the group being played. Its groupId and level pick the level to load, the track
     * key and the title, and onPause saves it.
     */
    LevelProgress level;
    MusicPlayer musicPlayer;

    TitleBar titleBar;
    ScrollView scrollView;

    /**
     * The loaded level, or null between restart and a successful load; every action that needs the
     * puzzle skips while it is null.
     */
    LevelInfo puzzle;
    /**
     * inputCells are the 8 cells of the answer row. answerCells are the 24 letter cells in row
     * order: 0-7, 8-15 and 16-23.
     */
    TextView[] inputCells, answerCells;
    /**
     * There is one LetterSlot per answer cell at the same index. label is its letter, cellIndex is
     * its answerCells index, and index is the input position it fills, or -1 when it is free and
     * visible.
     */
    LetterSlot[] slots;

    private View inputRow;
    private String titleFormat;
    /**
     * True while a track should be playing; updateMusicView and GameMusicListener both read it.
     */
    boolean playing = false;
    TrackListener musicListener = new GameMusicListener(this);

    private View.OnClickListener inputListener = new CellClickListener(this);
    private View.OnClickListener row0Listener = new FirstRowClickListener(this);
    private View.OnClickListener row1Listener = new SecondRowClickListener(this);
    private View.OnClickListener row2Listener = new ThirdRowClickListener(this);

    /**
     * Picks the answer cell that supplies letter content for input position index. It takes the
     * first slot with that label that is either still visible or used at a later input position;
     * in the second case that later position is cleared first. Example: for position 1 and letter
     * A, a slot labelled A sitting at position 5 is freed, position 5 is emptied, and the slot is
     * returned. Slots used at an earlier or equal position are passed over, and with no match the
     * result is 0.
     */
    private int findSlot(int index, String content)
    {
        for (int i = 0; i < ANSWER_CELL_COUNT; i++)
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

    /**
     * Gives code that only holds a GameActivity reference access to the private clearSlot.
     */
    static void clearSlotOf(GameActivity activity, int index)
    {
        activity.clearSlot(index);
    }

    // moves the clicked letter into the first empty input cell
    static void onAnswerCellClick(GameActivity activity, View view, int offset)
    {
        // offset arrives as the row's first answerCells index and the clicked column is added to
        // it, so with a base of 8, textView_cell_3 gives slot 10. Any other id yields -1, and the
        // click is ignored.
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
        // Only a free letter can be placed; tapping a letter that is already in use changes
        // nothing.
        if (offset != -1 && activity.slots[offset].index == -1)
        {
            int target = -1;
            if (activity.puzzle != null)
            {
                // Looks for the first empty input position within the puzzle's length. target
                // stays -1 when every position is filled or no puzzle is loaded.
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
                // With no room left, the answer is re-checked with cellsFull true, so a wrong full
                // answer reports the still-wrong message.
                activity.checkAnswer(true);
            }
            else
            {
                // Slot, answer cell and input text change together, so the slot table keeps
                // matching what is on screen.
                activity.slots[offset].index = target;
                activity.answerCells[offset].setVisibility(View.INVISIBLE);
                activity.inputCells[target].setText(activity.answerCells[offset].getText());
                activity.checkAnswer(false);
            }
        }
    }

    /**
     * Opens the detail screen for the loaded level's data; does nothing while the level is
     * loading.
     */
    static void openDetail(GameActivity activity)
    {
        if (activity.puzzle != null)
        {
            GameDetailActivity.start(activity, activity.puzzle.data);
        }
    }

    /**
     * Whether the input cells are currently tinted in the wrong-answer color; setHighlight
     * recolors only when this changes.
     */
    boolean highlighted = false;
    private View.OnClickListener replayListener = new ReplayClickListener(this);
    private View.OnClickListener detailListener = new DetailClickListener(this);

    private RotateImage2View rotateView;
    private ImageView playButton, checkButton;
    private String[] groupNames;

    /**
     * Joins the texts of the first puzzle.length input cells and compares the result with
     * puzzle.content; it returns true only on a match. Empty cells add nothing, so the joined
     * length equals puzzle.length only when every cell holds one letter. Example: with length 4
     * and three letters placed, the length is 3 and only the tint is cleared; with four wrong
     * letters the row shakes instead.
     */
    private boolean checkAnswer(boolean cellsFull)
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
                    // The dialog is built once and reused. Cancelling is disabled, so the player
                    // must choose next level, replay or details.
                    if (dialog == null)
                    {
                        dialog = new DetailDialog(this, '\0');
                        dialog.setPositiveButton(getString(R.string.next_level), nextLevelListener);
                        dialog.setNegativeButton(getString(R.string.replay), replayListener);
                        dialog.setExtraClickListener(detailListener);
                        dialog.setCancelable(false);
                    }
                    dialog.setTitleText(getString(R.string.answer_right));
                    dialog.setMessage(puzzle.content);
                    LevelData data = puzzle.data;
                    // The author line appears only when the level data names an author. Otherwise
                    // the subtitle is reset to null, because the reused dialog may still carry an
                    // earlier value.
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

                // cellsFull is true when a letter was tapped with every cell already filled, and
                // that selects the still-wrong message.
                if (cellsFull)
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
            // Reached when some cells are still empty, so a partial answer is never tinted as
            // wrong.
            setHighlight(false);
        }
        return false;
    }

    /**
     * The result dialog, created on the first right answer and reused after that.
     */
    DetailDialog dialog;

    /**
     * Frees the letter at input position index: its answer cell reappears and the input cell is
     * emptied. When no slot holds that position, nothing changes, not even the input text.
     */
    private void clearSlot(int index)
    {
        LetterSlot slot = slotAt(index);
        if (slot != null)
        {
            slot.index = -1;
            answerCells[slot.cellIndex].setVisibility(View.VISIBLE);
            inputCells[index].setText("");
            setHighlight(false);
        }
    }

    /**
     * Does nothing when the state is unchanged or no puzzle is loaded. Only the first
     * puzzle.length input cells are recolored.
     */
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

    /**
     * Returns the first slot placed at input position index, or null. Callers pass positions from
     * 0 up, since -1 would match a free slot.
     */
    private LetterSlot slotAt(int index)
    {
        for (int i = 0; i < ANSWER_CELL_COUNT; i++)
        {
            if (index == slots[i].index)
            {
                return slots[i];
            }
        }
        return null;
    }

    /**
     * Copies the 8 answer cells starting at i; this is one grid row when i is 0, 8 or 16, and the
     * row is used to attach that row's listener.
     */
    private TextView[] cellsFrom(int i)
    {
        TextView cells[] = new TextView[CELLS_PER_ROW];
        for (int j = 0; j < CELLS_PER_ROW; j++)
        {
            cells[j] = answerCells[j + i];
        }
        return cells;
    }

    /**
     * Builds the track key for a level; group 1 level 12 gives k_1_12. playMusic plays under this
     * key, and GameMusicListener matches finished tracks against it.
     */
    static String keyFor(int groupId, int level)
    {
        return new StringBuilder().append("k_").append(groupId).append("_").append(level).toString();
    }

    /**
     * Shows either the play button or the spinning disc, depending on playing. Both are hidden
     * when the level data reports no track through hasCount. Without loaded data, the play state
     * alone decides.
     */
    final void updateMusicView()
    {
        boolean noTrack = false;
        LevelData info = null;
        if (puzzle != null)
        {
            info = puzzle.data;
        }
        if (info != null && !info.hasCount())
        {
            noTrack = true;
        }
        if (noTrack)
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
        // playing ends up true only when a level is selected, and the controls are refreshed in
        // either case.
        playing = false;
        if (level != null)
        {
            playing = true;
            // The track path depends only on the level number, while the key also includes the
            // group.
            musicPlayer.play(LevelData.metaDataPath(level.level), GameActivity.keyFor(level.groupId, level.level));
        }
        updateMusicView();
    }

    /**
     * Rebuilds the board for a newly loaded puzzle. description must have at least 24 characters,
     * one letter per answer cell, and level.groupId must index groupNames.
     */
    final void setupPuzzle()
    {
        String description = puzzle.description;

        for (int i = 0; i < ANSWER_CELL_COUNT; i++)
        {
            // All slots start free, and each slot's cellIndex equals its own index.
            slots[i].index = -1;
            slots[i].cellIndex = i;
            slots[i].label = String.valueOf(description.charAt(i));
            answerCells[i].setText(slots[i].label);
            answerCells[i].setVisibility(View.VISIBLE);
        }
        // Only the first puzzle.length input cells are shown, all of them emptied; the rest are
        // set to GONE.
        for (int j = 0; j < CELLS_PER_ROW; j++)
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

        String title = String.format(titleFormat, groupNames[level.groupId], String.valueOf(level.level));
        titleBar.setTitle(title);
        scrollView.scrollTo(0, 0);
        infoText.setText(puzzle.summary);

        LevelData info = puzzle.data;
        // The track starts automatically when the level has one. Otherwise the play state is
        // cleared and the controls are updated to match.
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
    private View.OnClickListener nextLevelListener = new NextLevelClickListener(this);

    /**
     * Queues a LevelLoadTask for the current group and level on RequestCache. LevelLoadCallback
     * sets puzzle and calls setupPuzzle only on success.
     */
    final void requestLevel()
    {
        if (level != null)
        {
            RequestCache.getInstance().process(new LevelLoadTask(new LevelLoadCallback(this), level.groupId, level.level));
        }
    }

    /**
     * puzzle is cleared first, so taps and checks are ignored until the new level arrives, and any
     * playing track is stopped.
     */
    final void restart()
    {
        puzzle = null;
        musicPlayer.stop();
        requestLevel();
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
                // checkAnswer runs first with all its usual effects, so a right answer opens the
                // result dialog and no hint is given.
                if (puzzle != null && !checkAnswer(false))
                {
                    // A hint needs a network connection; without one, only a toast is shown.
                    if (!NetUtils.isConnected(this))
                    {
                        ToastUtil.showToast(this, R.string.hint_no_network);
                        break;
                    }
                    // fills in one letter of the answer; i stays the filled index when an empty cell was used
                    int i;
                // Walks the positions in order and skips cells that already hold the correct
                // letter. An empty cell gets its letter and leaves the block with i at that
                // position. A wrong letter is replaced and exits the loop through a plain break,
                // which falls through to set i to -1.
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
                            // For a filled cell with the wrong letter, its slot is freed first.
                            // findSlot can then supply the correct letter, possibly by taking it
                            // from a later position.
                            if (!content.equals(inputCells[i].getText()))
                            {
                                LetterSlot slot = slotAt(i);
                                if (slot != null)
                                {
                                    slot.index = -1;
                                    answerCells[slot.cellIndex].setVisibility(View.VISIBLE);
                                    int k = findSlot(i, content);
                                    slots[k].index = i;
                                    answerCells[k].setVisibility(View.INVISIBLE);
                                    inputCells[i].setText(content);
                                }
                                break;
                            }
                        }

                        // Reached after a wrong letter was replaced or when no position needed a
                        // change, so neither case counts as a used hint.
                        i = -1;
                    }
                    // Only filling an empty cell is reported to adHelper as a used hint.
                    if (i != -1)
                    {
                        adHelper.onHintUsed();
                    }
                    // Re-checks with the new letter, which may complete the answer and open the
                    // result dialog.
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
        // The player is created only here and is released in onPause.
        musicPlayer = new MusicPlayer(this, musicListener);

        groupNames = getResources().getStringArray(R.array.group_names);
        // level defaults to 1 and group_id to 0 when the extras are missing, and both are clamped
        // before use.
        int levelIndex = getIntent().getIntExtra("level", 1);
        int levelGroup = LevelManager.clampIndex(getIntent().getIntExtra("group_id", 0));

        level = LevelManager.getLevel(levelGroup);
        levelIndex = level.clampLevel(levelIndex);
        level.selectLevel(levelIndex);

        titleFormat = getResources().getString(R.string.game_title_format);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        infoText = (TextView) findViewById(R.id.textView_info);

        inputRow = findViewById(R.id.layout_input);
        inputCells = new TextView[CELLS_PER_ROW];
        inputCells[0] = (TextView) inputRow.findViewById(R.id.textView_input_1);
        inputCells[1] = (TextView) inputRow.findViewById(R.id.textView_input_2);
        inputCells[2] = (TextView) inputRow.findViewById(R.id.textView_input_3);
        inputCells[3] = (TextView) inputRow.findViewById(R.id.textView_input_4);
        inputCells[4] = (TextView) inputRow.findViewById(R.id.textView_input_5);
        inputCells[5] = (TextView) inputRow.findViewById(R.id.textView_input_6);
        inputCells[6] = (TextView) inputRow.findViewById(R.id.textView_input_7);
        inputCells[7] = (TextView) inputRow.findViewById(R.id.textView_input_8);
        ViewUtil.setClickListener(inputListener, inputCells);

        answerCells = new TextView[ANSWER_CELL_COUNT];
        // Each row layout reuses the same cell ids, so each row is searched within its own group,
        // at base indexes 0, 8 and 16.
        bindCells(findViewById(R.id.layout_cells_1), 0);
        bindCells(findViewById(R.id.layout_cells_2), CELLS_PER_ROW);
        bindCells(findViewById(R.id.layout_cells_3), CELLS_PER_ROW * 2);

        // Each grid row gets its own click listener, attached to the 8 cells that cellsFrom
        // returns for that row.
        TextView[] group = cellsFrom(0);
        ViewUtil.setClickListener(row0Listener, group);

        group = cellsFrom(CELLS_PER_ROW);
        ViewUtil.setClickListener(row1Listener, group);

        group = cellsFrom(CELLS_PER_ROW * 2);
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

        // Slots must exist before restart, because setupPuzzle writes into them when the level
        // arrives.
        slots = new LetterSlot[ANSWER_CELL_COUNT];
        for (int i = 0; i < ANSWER_CELL_COUNT; i++)
            slots[i] = new LetterSlot((byte) 0);

        restart();
        adHelper.load();
    }

    /**
     * Fills answerCells[n] to answerCells[n+7] from one row layout, in the column order
     * textView_cell_1 to textView_cell_8.
     */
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

    /**
     * Marks playback as stopped and refreshes the controls before releasing the player, then saves
     * level through LevelManager.saveCurrent.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        playing = false;
        updateMusicView();
        musicPlayer.release();
        LevelManager.saveCurrent(level);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

}
