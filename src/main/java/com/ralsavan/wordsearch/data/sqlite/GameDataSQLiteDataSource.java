/*
 * Reads and writes rounds through DbHelper as one round row plus one row per word, linked by
 * game_round_id. Saving inserts everything in one transaction and writes the new ids back into the
 * model objects, which markWordAnswered and deleteGameRound then depend on. Loading rebuilds the
 * words in insert order so their positions match the list that was saved.
 */
package com.ralsavan.wordsearch.data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.model.GameRound;
import com.ralsavan.wordsearch.model.UsedWord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps rounds and their words in the tables of DbHelper; answer lines are stored as JSON.
 */
public class GameDataSQLiteDataSource implements GameDataSource {
    private final DbHelper mHelper;
    /**
     * Serialises AnswerLine to and from the answer_line column.
     */
    private final Gson mGson = new Gson();

    @Inject
    public GameDataSQLiteDataSource(DbHelper helper) {
        mHelper = helper;
    }

    @Override
    public GameRound getGameRound(String name) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // If several rounds share a name, the newest one is taken.
        try (Cursor round = db.rawQuery("SELECT _id, row_count, col_count, letters FROM " + DbHelper.TABLE_GAME_ROUND
                + " WHERE name = ? ORDER BY _id DESC LIMIT 1", new String[]{name})) {
            if (!round.moveToFirst()) {
                return null;
            }
            long id = round.getLong(0);
            List<UsedWord> usedWords = new ArrayList<>();
            // Runs while the round cursor is still open, since the round's columns are read only
            // when building the result.
            try (Cursor words = db.rawQuery("SELECT _id, string, answer_line FROM " + DbHelper.TABLE_USED_WORD
                    + " WHERE game_round_id = ? ORDER BY _id", new String[]{String.valueOf(id)})) {
                while (words.moveToNext()) {
                    // A null answer_line becomes a null line, the state of a word not yet found.
                    usedWords.add(new UsedWord(words.getLong(0), words.getString(1),
                            mGson.fromJson(words.getString(2), UsedWord.AnswerLine.class)));
                }
            }
            return new GameRound(id, name, round.getInt(1), round.getInt(2), round.getString(3), usedWords);
        }
    }

    @Override
    public void saveGameRound(GameRound gameRound) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // All inserts share one transaction: if any insertOrThrow throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the round and its words back together.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("name", gameRound.getName());
            values.put("row_count", gameRound.getRowCount());
            values.put("col_count", gameRound.getColCount());
            values.put("letters", gameRound.getLetters());
            // The round id is set before the loop because each word row stores it.
            gameRound.setId(db.insertOrThrow(DbHelper.TABLE_GAME_ROUND, null, values));
            for (UsedWord usedWord : gameRound.getUsedWords()) {
                ContentValues word = new ContentValues();
                word.put("game_round_id", gameRound.getId());
                word.put("string", usedWord.getString());
                // Only found words carry a line; the others stay null.
                word.put("answer_line", usedWord.isAnswered() ? mGson.toJson(usedWord.getAnswerLine()) : null);
                // Each word learns its row id here; markWordAnswered finds the row by it.
                usedWord.setId(db.insertOrThrow(DbHelper.TABLE_USED_WORD, null, word));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void markWordAnswered(UsedWord usedWord) {
        ContentValues values = new ContentValues();
        values.put("answer_line", mGson.toJson(usedWord.getAnswerLine()));
        // Only the answer_line column changes, in the row whose id saveGameRound assigned.
        mHelper.getWritableDatabase().update(DbHelper.TABLE_USED_WORD, values, "_id = ?",
                new String[]{String.valueOf(usedWord.getId())});
    }

    @Override
    public void deleteGameRound(long gameRoundId) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String[] args = {String.valueOf(gameRoundId)};
        // Words are removed before their round; both deletes reuse the same id argument.
        db.delete(DbHelper.TABLE_USED_WORD, "game_round_id = ?", args);
        db.delete(DbHelper.TABLE_GAME_ROUND, "_id = ?", args);
    }
}
