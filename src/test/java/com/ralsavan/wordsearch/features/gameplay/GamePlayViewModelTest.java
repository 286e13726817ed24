/*
 * Tests GamePlayViewModel directly against a SQLite game store and the XML word source. It covers
 * the equations built for one sub-level or for All, that every placed word reads straight from the
 * grid, and that a selection answers a word in either direction only once and stores the answer.
 */
package com.ralsavan.wordsearch.features.gameplay;

import static com.ralsavan.wordsearch.features.gameplay.Screens.locate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralsavan.wordsearch.data.sqlite.DbHelper;
import com.ralsavan.wordsearch.data.sqlite.GameDataSQLiteDataSource;
import com.ralsavan.wordsearch.data.xml.WordXmlDataSource;
import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.UsedWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePlayViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final GameDataSQLiteDataSource games = new GameDataSQLiteDataSource(new DbHelper(context));
    private final GamePlayViewModel viewModel = new GamePlayViewModel(games, new WordXmlDataSource(context));

    @Test
    public void equationsOfASubLevelAndOfAll() {
        // getEquations takes the mode, the first operand and the second operand; mode 0 adds and
        // mode 2 multiplies, written with *.
        assertEquals(List.of("3+4=7"), GamePlayViewModel.getEquations(0, 3, 4));
        assertEquals(List.of("5*2=10"), GamePlayViewModel.getEquations(2, 5, 2));
        // A second operand of 10 gives all nine equations, with second operands 1 to 9.
        List<String> all = GamePlayViewModel.getEquations(1, 1, 10);
        assertEquals(9, all.size());
        assertEquals("1-9=-8", all.get(8));
    }

    @Test
    public void everyPlacedWordReadsFromItsCells() {
        for (int level = 1; level <= 9; level++) {
            // locate throws when a word isn't on the grid, so the loop itself is the check.
            GameRound round = viewModel.loadMathRound(2, level, 10);
            for (UsedWord usedWord : round.getUsedWords()) {
                locate(round, usedWord.getString());
            }
        }
        GameRound classic = viewModel.loadClassicRound();
        for (UsedWord usedWord : classic.getUsedWords()) {
            locate(classic, usedWord.getString());
            // No classic word is longer than the grid side.
            assertTrue(usedWord.getString().length() <= GamePlayViewModel.GRID_SIZE);
        }
    }

    @Test
    public void aStraightSelectionFindsAWordEitherWayOnce() {
        GameRound round = viewModel.loadMathRound(0, 9, 10);
        UsedWord first = round.getUsedWords().get(0);
        UsedWord.AnswerLine line = locate(round, first.getString());
        // A line from (0,0) to (1,2) lies on no row, column or diagonal, so it answers nothing.
        assertNull(viewModel.answerWord(new UsedWord.AnswerLine(0, 0, 1, 2)));

        // Ends given in reverse still return the same UsedWord object.
        assertSame(first, viewModel.answerWord(new UsedWord.AnswerLine(line.endRow, line.endCol, line.startRow, line.startCol)));
        // The word is already answered, so the forward line gives null.
        assertNull(viewModel.answerWord(line));
        // The answer is written to the store and read back by the round's name.
        assertTrue(games.getGameRound(round.getName()).getUsedWords().get(0).isAnswered());
    }
}
