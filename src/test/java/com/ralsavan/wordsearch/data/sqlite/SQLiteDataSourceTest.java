/*
 * Checks the two SQLite sources on a database built by DbHelper in a fresh Robolectric
 * application. Words inserted as raw rows come back in insert order, and a saved round keeps its
 * letters, size and answers until it is deleted by id.
 */
package com.ralsavan.wordsearch.data.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.UsedWord;
import com.ralsavan.wordsearch.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDataSourceTest {
    private final DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());

    @Test
    public void wordSourceReturnsTheStoredWords() {
        for (String word : new String[]{"ALPHA", "BETA"}) {
            ContentValues values = new ContentValues();
            values.put("string", word);
            // Only the string column is filled; the word source reads it back as Word objects.
            helper.getWritableDatabase().insert(DbHelper.TABLE_WORD, null, values);
        }
        List<String> words = new ArrayList<>();
        for (Word word : new WordSQLiteDataSource(helper).getWords()) {
            words.add(word.getString());
        }
        assertEquals(List.of("ALPHA", "BETA"), words);
    }

    @Test
    public void gameSourceKeepsARoundWithItsAnswersUntilDeleted() {
        GameDataSQLiteDataSource source = new GameDataSQLiteDataSource(helper);
        // The grid is 2 by 3 with the letters ABCDEF, the name holds an apostrophe, and both words
        // start unanswered.
        GameRound round = new GameRound(0, "it's", 2, 3, "ABCDEF",
                List.of(new UsedWord(0, "AB", null), new UsedWord(0, "FE", null)));
        source.saveGameRound(round);
        assertNull(source.getGameRound("other"));
        UsedWord found = round.getUsedWords().get(1);
        // FE reads from row 1 col 2 back to row 1 col 1, and only this word is marked.
        found.setAnswerLine(new UsedWord.AnswerLine(1, 2, 1, 1));
        source.markWordAnswered(found);

        // Reading by name again rebuilds the round from storage, so the answer line checked below
        // is the stored one.
        GameRound kept = source.getGameRound("it's");
        assertEquals("ABCDEF", kept.getLetters());
        assertEquals(3, kept.getColCount());
        assertFalse(kept.getUsedWords().get(0).isAnswered());
        assertEquals("FE", kept.getUsedWords().get(1).getString());
        assertEquals(2, kept.getUsedWords().get(1).getAnswerLine().startCol);

        source.deleteGameRound(kept.getId());
        assertNull(source.getGameRound("it's"));
    }
}
