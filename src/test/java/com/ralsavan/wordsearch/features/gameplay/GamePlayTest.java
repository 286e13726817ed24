/*
 * Plays rounds through the real screens: it opens math and classic rounds by taps, drags across
 * the letter board to find words, and checks the struck-through word list, the finished dialog and
 * where each screen leads. It also checks that an unfinished round is kept and a won one is not,
 * and how wins add up as stars and progress. Words are located on the round's own grid, so each
 * test works with whatever layout the round was given.
 */
package com.ralsavan.wordsearch.features.gameplay;

import static com.ralsavan.wordsearch.features.gameplay.Screens.drag;
import static com.ralsavan.wordsearch.features.gameplay.Screens.find;
import static com.ralsavan.wordsearch.features.gameplay.Screens.follow;
import static com.ralsavan.wordsearch.features.gameplay.Screens.openMathRound;
import static com.ralsavan.wordsearch.features.gameplay.Screens.row;
import static com.ralsavan.wordsearch.features.gameplay.Screens.start;
import static com.ralsavan.wordsearch.features.gameplay.Screens.tap;
import static com.ralsavan.wordsearch.features.gameplay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.data.xml.WordXmlDataSource;
import com.ralsavan.wordsearch.model.UsedWord;
import com.ralsavan.wordsearch.model.Word;
import com.ralsavan.wordsearch.ui.LevelActivity;
import com.ralsavan.wordsearch.ui.MainActivity;
import com.ralsavan.wordsearch.ui.SubLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * Returns the used-word strings in round order, which is also the order of the word list
     * views.
     */
    private static List<String> words(GamePlayActivity game) {
        List<String> words = new ArrayList<>();
        for (UsedWord usedWord : game.mGameRound.getUsedWords()) {
            words.add(usedWord.getString());
        }
        return words;
    }

    private static boolean marked(GamePlayActivity game, int index) {
        // A word counts as marked when its view in the word list is drawn with a strike-through.
        return (((TextView) game.mWordsLayout.getChildAt(index)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    /**
     * Finds every word of the round and leaves through the OK of the dialog that says it is finished.
     */
    private static void win(GamePlayActivity game) {
        // The last find finishes the round, so the latest dialog is the finished one.
        for (String word : words(game)) {
            find(game, word);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void mathRoundMarksFoundWordsOnlyAndFinishesWithTheLast() {
        // Mode 0, level 1, sub-level 3 gives the single equation 1+3=4: the level is the first
        // operand and the sub-level the second.
        GamePlayActivity game = openMathRound(0, 1, 3);
        assertEquals("1+3=4", ((TextView) game.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(List.of("1+3=4"), words(game));
        for (int row = 0; row < game.mGameRound.getRowCount(); row++) {
            for (int col = 0; col < game.mGameRound.getColCount(); col++) {
                // Every cell, filler included, is a digit, a plus sign or an equals sign.
                assertTrue("0123456789+=".indexOf(game.mGameRound.getLetter(row, col)) >= 0);
            }
        }

        // A two-cell drag can't match the five-character word, so nothing is struck and no
        // finished dialog shows.
        drag(game.mLetterBoard, game.mGameRound.getColCount(), 0, 0, 0, 1);
        assertFalse(marked(game, 0));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The finger ends a cell beside the word's last cell, and the drag snaps onto the word.
        UsedWord.AnswerLine line = Screens.locate(game.mGameRound, "1+3=4");
        int rowStep = Integer.signum(line.endRow - line.startRow);
        int colStep = Integer.signum(line.endCol - line.startCol);
        // The nudge moves the end one cell off the word's line. A horizontal word ends one row
        // away, down if it ends on row 0. A vertical word ends one column away, right if it ends
        // on col 0. A diagonal word ends one column back. For a diagonal from (0,0) to (4,4),
        // colStep 1 gives nudgeCol -1 and an end of (4,3).
        int nudgeRow = rowStep != 0 ? 0 : line.endRow == 0 ? 1 : -1;
        int nudgeCol = rowStep == 0 ? 0 : colStep != 0 ? -colStep : line.endCol == 0 ? 1 : -1;
        drag(game.mLetterBoard, game.mGameRound.getColCount(), line.startRow, line.startCol, line.endRow + nudgeRow, line.endCol + nudgeCol);
        assertTrue(marked(game, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Marking the only word finishes the round, and the dialog shows the round_finished text.
        assertEquals(game.getString(R.string.round_finished), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK leads back to the sub-levels of the same operation mode.
        assertEquals(0, follow(game, SubLevelActivity.class).getIntent().getIntExtra(Constant.OPERATION_MODE, -1));
    }

    @Test
    public void allGivesTheNineEquationsOfTheLevel() {
        // Sub-level 10 is All: mode 1 at level 1 gives 1-1 through 1-9, with negative results
        // written with a minus sign.
        GamePlayActivity game = openMathRound(1, 1, 10);
        assertEquals(List.of("1-1=0", "1-2=-1", "1-3=-2", "1-4=-3", "1-5=-4", "1-6=-5", "1-7=-6", "1-8=-7", "1-9=-8"), words(game));
    }

    @Test
    public void classicRoundTakesWordsOfTheListAndAcceptsThemBackwards() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Row 3 of the menu is Classic mode.
        tap(main, 3);
        GamePlayActivity game = follow(main, GamePlayActivity.class);
        assertEquals("Classic mode", ((TextView) game.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(GamePlayViewModel.CLASSIC_WORD_COUNT, words(game).size());
        List<String> source = new ArrayList<>();
        for (Word word : new WordXmlDataSource(game).getWords()) {
            source.add(word.getString());
        }
        // Every classic word is one of the words of the XML source.
        assertTrue(source.containsAll(words(game)));

        String word = words(game).get(1);
        UsedWord.AnswerLine line = Screens.locate(game.mGameRound, word);
        // The drag runs from the word's last cell to its first, and only that word is struck.
        drag(game.mLetterBoard, game.mGameRound.getColCount(), line.endRow, line.endCol, line.startRow, line.startCol);
        assertTrue(marked(game, 1));
        assertFalse(marked(game, 0));

        game.onBackPressed();
        // Back from a classic round opens the menu.
        follow(game, MainActivity.class);
    }

    @Test
    public void unfinishedRoundComesBackAndFinishedOneIsNotKept() {
        // Mode 2, level 1, All: the fourth word, at index 3, is 1*4=4.
        GamePlayActivity game = openMathRound(2, 1, 10);
        String letters = game.mGameRound.getLetters();
        find(game, "1*4=4");
        // Leaving the round unfinished keeps it, so reopening gives the same letters with that
        // word still struck.
        game.finish();

        GamePlayActivity again = openMathRound(2, 1, 10);
        assertEquals(letters, again.mGameRound.getLetters());
        assertTrue(marked(again, 3));
        assertFalse(marked(again, 4));
        // Winning removes the kept round, so the next opening builds a new grid with nothing
        // struck.
        win(again);

        GamePlayActivity next = openMathRound(2, 1, 10);
        assertNotEquals(letters, next.mGameRound.getLetters());
        assertFalse(marked(next, 3));
    }

    @Test
    public void winningRecordsStarsAndProgressOnceAndTheTenthWinOpensTheNextLevel() {
        win(openMathRound(0, 1, 1));
        // A second win of the same sub-level adds nothing.
        win(openMathRound(0, 1, 1));

        LevelActivity levels = start(LevelActivity.class, new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class));
        // The level counter counts 3 per won sub-level out of 10 sub-levels times 3, here 3/30;
        // the menu counts won sub-levels out of 9 levels times 10, here 1/90.
        assertEquals("3/30", text(levels, 0, R.id.tv_count_progress));
        assertEquals("1/90", text(start(MainActivity.class, new Intent()), 0, R.id.tv_count_progress));
        tap(levels, 0);
        SubLevelActivity subLevels = follow(levels, SubLevelActivity.class);
        LinearLayout stars = row(subLevels, 0).findViewById(R.id.starLayout);
        LinearLayout noStars = row(subLevels, 1).findViewById(R.id.starLayout);
        // The won sub-level's third star shows a different drawable from that of an unplayed one.
        assertNotEquals(((ImageView) noStars.getChildAt(2)).getDrawable().getConstantState(),
                ((ImageView) stars.getChildAt(2)).getDrawable().getConstantState());

        for (int subLevel = 2; subLevel <= Constant.SUB_LEVEL_SIZE; subLevel++) {
            win(openMathRound(0, 1, subLevel));
        }
        levels = start(LevelActivity.class, new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class));
        assertEquals("30/30", text(levels, 0, R.id.tv_count_progress));
        // After all ten sub-levels are won, level 2 loses its lock image while level 3 keeps it.
        assertEquals(View.GONE, row(levels, 1).findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, row(levels, 2).findViewById(R.id.imageView).getVisibility());
        assertEquals("10/90", text(start(MainActivity.class, new Intent()), 0, R.id.tv_count_progress));
    }
}
