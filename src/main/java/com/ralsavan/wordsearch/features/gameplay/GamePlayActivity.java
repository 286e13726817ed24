/*
 * Sets up the game screen from intent extras: the component injects the factory, the view model
 * loads or builds the round, and the round feeds both the letter board and a grid of word labels.
 * Each released drag goes to the view model; a found word is struck through and its line drawn,
 * and when the round is finished a math round records stars in shared preferences before a dialog
 * leads back. Labels are added in the order of the round's word list, and that index is how a
 * found word finds its label.
 */
package com.ralsavan.wordsearch.features.gameplay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.WordSearchApp;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.custom.LetterBoard;
import com.ralsavan.wordsearch.features.FullscreenActivity;
import com.ralsavan.wordsearch.features.ViewModelFactory;
import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.LevelModel;
import com.ralsavan.wordsearch.model.SubLevelModel;
import com.ralsavan.wordsearch.model.UsedWord;
import com.ralsavan.wordsearch.ui.MainActivity;
import com.ralsavan.wordsearch.ui.SubLevelActivity;

import javax.inject.Inject;

/**
 * Plays a round: a math round of the chosen level and sub-level, or a classic round.
 */
public class GamePlayActivity extends FullscreenActivity implements LetterBoard.OnLetterSelectedListener {

    @Inject
    ViewModelFactory mViewModelFactory;

    /**
     * Attached to the board before a round exists; the round is handed to it once loaded.
     */
    private final GameRoundDataAdapter mGridDataAdapter = new GameRoundDataAdapter();
    private GamePlayViewModel mViewModel;
    /**
     * Same object the view model holds, so words it marks found are seen here too.
     */
    GameRound mGameRound;
    LetterBoard mLetterBoard;
    GridLayout mWordsLayout;
    /**
     * Mode and level values come from the intent and Constant; level_no and sub_level_no stay 0 in
     * classic mode.
     */
    boolean classic_mode;
    int operation_mode, level_no, sub_level_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the ViewModelProvider call below, which needs
        // mViewModelFactory.
        WordSearchApp.getAppComponent(this).inject(this);
        Constant.setDefaultLanguage(this);
        setContentView(R.layout.activity_game_play);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Not null here because setSupportActionBar was just called with the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        toolbar.setNavigationOnClickListener(v -> onBackIntent());
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        mLetterBoard = findViewById(R.id.letterBoard);
        mLetterBoard.setDataAdapter(mGridDataAdapter);
        mLetterBoard.setOnLetterSelectedListener(this);
        mWordsLayout = findViewById(R.id.wordsLayout);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(GamePlayViewModel.class);

        // Without the extra the screen plays a math round.
        classic_mode = getIntent().getBooleanExtra(Constant.CLASSIC_MODE, false);
        operation_mode = getIntent().getIntExtra(Constant.OPERATION_MODE, 0);
        if (classic_mode) {
            toolbar_title.setText(R.string.classic_mode);
            mGameRound = mViewModel.loadClassicRound();
        } else {
            level_no = Constant.getLevelNo(getApplicationContext());
            sub_level_no = Constant.getSubLevelNo(getApplicationContext());
            // Takes the title of the entry whose level matches the sub-level; if none matches, the
            // layout's title stays.
            for (SubLevelModel model : Constant.getSubLevelData(getApplicationContext(), level_no,
                    Constant.getOperationString(getApplicationContext(), operation_mode), operation_mode)) {
                if (model.level == sub_level_no) {
                    toolbar_title.setText(model.title);
                }
            }
            mGameRound = mViewModel.loadMathRound(operation_mode, level_no, sub_level_no);
        }
        mGridDataAdapter.setGameRound(mGameRound);
        // A restored round may already have found words, which are struck through and lined at
        // once.
        for (UsedWord usedWord : mGameRound.getUsedWords()) {
            TextView wordView = new TextView(this);
            wordView.setText(usedWord.getString());
            wordView.setTextSize(18);
            wordView.setPadding(16, 8, 16, 8);
            mWordsLayout.addView(wordView);
            if (usedWord.isAnswered()) {
                markFound(wordView, usedWord);
            }
        }
    }

    private void markFound(TextView wordView, UsedWord usedWord) {
        // OR keeps the label's other paint flags.
        wordView.setPaintFlags(wordView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        wordView.setTextColor(Color.GRAY);
        mLetterBoard.addAnswerLine(usedWord.getAnswerLine());
    }

    @Override
    public void onLetterSelected(UsedWord.AnswerLine line) {
        UsedWord usedWord = mViewModel.answerWord(line);
        // Null means the line spelled no word still to find; the board has already dropped the
        // drag stroke.
        if (usedWord == null) {
            return;
        }
        // The view model returns an element of the same word list, so its index is also its
        // label's child index.
        markFound((TextView) mWordsLayout.getChildAt(mGameRound.getUsedWords().indexOf(usedWord)), usedWord);
        // answerWord has already deleted the stored round when this is true.
        if (mGameRound.isFinished()) {
            if (!classic_mode) {
                recordProgress();
            }
            new AlertDialog.Builder(this)
                    .setMessage(R.string.round_finished)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onBackIntent())
                    .show();
        }
    }

    /**
     * The first win of a sub-level gives it 3 stars, adds 3 to its level's progress and 1 to the
     * mode's; a level whose progress reaches STAR_COUNT is complete and opens the next one.
     */
    private void recordProgress() {
        // Keys for level 2, sub-level 3: the sub-level key is the category name, 2, the operation
        // sign and 2; the level key is the category name and 1; the next level's key is the
        // category name and 2. Levels and sub-levels count from 0 in the keys.
        String category_name = Constant.getOperationString(getApplicationContext(), operation_mode);
        String subLevelKey = category_name + level_no + Constant.getOperationSign(getApplicationContext(), operation_mode) + (sub_level_no - 1);
        String levelKey = category_name + (level_no - 1);
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.MyPref, MODE_PRIVATE);
        Gson gson = new Gson();
        SubLevelModel subLevel = gson.fromJson(sharedPreferences.getString(subLevelKey, null), SubLevelModel.class);
        LevelModel level = gson.fromJson(sharedPreferences.getString(levelKey, null), LevelModel.class);
        // Missing entries, or a sub-level already at 3 stars, leave everything unchanged, so
        // replaying a won sub-level adds nothing to either progress.
        if (subLevel == null || level == null || subLevel.getProgress() >= 3) {
            return;
        }
        subLevel.setProgress(3);
        // Each first win adds 3, so a level completes once its wins bring it to STAR_COUNT.
        level.setProgress(level.getProgress() + 3);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (level.getProgress() >= Constant.STAR_COUNT) {
            level.setComplete(true);
            level.setRunning(false);
            // The next level is marked running only if its entry exists.
            LevelModel next = gson.fromJson(sharedPreferences.getString(category_name + level_no, null), LevelModel.class);
            if (next != null) {
                next.setRunning(true);
                editor.putString(category_name + level_no, gson.toJson(next));
            }
        }
        editor.putString(subLevelKey, gson.toJson(subLevel));
        editor.putString(levelKey, gson.toJson(level));
        // apply writes in the background; the sub-level, the level and any next level go out in
        // this one edit.
        editor.apply();
        // The mode's progress rises by one per first win, read back and written through Constant.
        Constant.setMainProgress(getApplicationContext(), Constant.getMainProgress(getApplicationContext(), category_name) + 1, category_name);
    }

    /**
     * Back and up lead to the sub-levels of a math round, or to the menu from a classic round.
     */
    public void onBackIntent() {
        // The operation mode goes with the intent so the sub-level screen opens on the same mode.
        Intent intent;
        if (classic_mode) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, SubLevelActivity.class);
            intent.putExtra(Constant.OPERATION_MODE, operation_mode);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the same navigation as the toolbar's up arrow.
        onBackIntent();
    }
}
