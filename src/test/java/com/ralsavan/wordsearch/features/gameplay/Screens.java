/*
 * Drives the app from tests the way a user would. It starts activities with background tasks run
 * at once, follows each started intent to the next screen, taps RecyclerView rows, and drags
 * across a LetterBoard between cell centres. locate finds where a word lies on a GameRound grid,
 * and find combines it with drag to select that word.
 */
package com.ralsavan.wordsearch.features.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.custom.LetterBoard;
import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.UsedWord;
import com.ralsavan.wordsearch.ui.LevelActivity;
import com.ralsavan.wordsearch.ui.SubLevelActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper: reaches the screens by the taps a user makes.
 */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // Runs the seeding tasks' background work at once; their results still come on the main loop.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup takes the activity through create, start and resume, so its lists are laid out
        // before a test reads them.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Starts the activity of the intent that the given one started last, checking its class.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> activityClass) {
        // Pending main-loop work, such as posted task results, runs first so the next activity has
        // been started before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent off the queue, so each started activity is followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, intent);
    }

    public static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // The row must be laid out, since findViewHolderForAdapterPosition returns null for one
        // that is not.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    public static void tap(Activity activity, int position) {
        // The click goes to the row's cell view, not to the row itself.
        row(activity, position).findViewById(R.id.cell).performClick();
    }

    /**
     * Opens a math round from the levels of the mode, through a level and a sub-level.
     */
    public static GamePlayActivity openMathRound(int operationMode, int level, int subLevel) {
        LevelActivity levels = start(LevelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class).putExtra(Constant.OPERATION_MODE, operationMode));
        // Levels and sub-levels are counted from 1, rows from 0.
        tap(levels, level - 1);
        Activity subLevels = follow(levels, SubLevelActivity.class);
        tap(subLevels, subLevel - 1);
        return follow(subLevels, GamePlayActivity.class);
    }

    /**
     * Where the word stands on the grid, read forwards.
     */
    public static UsedWord.AnswerLine locate(GameRound round, String word) {
        int last = word.length() - 1;
        for (int row = 0; row < round.getRowCount(); row++) {
            for (int col = 0; col < round.getColCount(); col++) {
                // Tries all eight directions from every cell in row-major order and returns the
                // first fit, so a word that fits in more than one place gives its first place.
                for (int rowStep = -1; rowStep <= 1; rowStep++) {
                    for (int colStep = -1; colStep <= 1; colStep++) {
                        int endRow = row + rowStep * last;
                        int endCol = col + colStep * last;
                        // The end cell is bounds-checked before reading, so every cell looked up
                        // lies on the grid; in a 2 by 3 grid of ABCDEF, FE is found from row 1 col
                        // 2 with colStep -1, ending at col 1.
                        if ((rowStep != 0 || colStep != 0) && endRow >= 0 && endRow < round.getRowCount()
                                && endCol >= 0 && endCol < round.getColCount() && reads(round, word, row, col, rowStep, colStep)) {
                            return new UsedWord.AnswerLine(row, col, endRow, endCol);
                        }
                    }
                }
            }
        }
        // Failing as an assertion makes a missing word fail the test.
        throw new AssertionError(word + " is not on the grid");
    }

    private static boolean reads(GameRound round, String word, int row, int col, int rowStep, int colStep) {
        for (int i = 0; i < word.length(); i++) {
            if (round.getLetter(row + i * rowStep, col + i * colStep) != word.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drags a finger over the board from the centre of one cell to the centre of another.
     */
    public static void drag(LetterBoard board, int columns, int startRow, int startCol, int endRow, int endCol) {
        // Cells are taken as square: a 1000-pixel board of 10 columns gives 100-pixel cells, so
        // row 2 col 3 is touched at x 350, y 250.
        float cell = board.getWidth() / (float) columns;
        long down = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, (startCol + 0.5f) * cell, (startRow + 0.5f) * cell, 0));
        // A single move goes straight to the end cell, so the board sees only the start and the
        // end.
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, (endCol + 0.5f) * cell, (endRow + 0.5f) * cell, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, (endCol + 0.5f) * cell, (endRow + 0.5f) * cell, 0));
    }

    public static void find(GamePlayActivity game, String word) {
        UsedWord.AnswerLine line = locate(game.mGameRound, word);
        drag(game.mLetterBoard, game.mGameRound.getColCount(), line.startRow, line.startCol, line.endRow, line.endCol);
    }
}
