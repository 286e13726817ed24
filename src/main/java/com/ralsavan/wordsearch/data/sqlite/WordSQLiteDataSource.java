/*
 * Lists the strings stored in the word table, in insert order, as Word objects; an empty table
 * gives an empty list.
 */
package com.ralsavan.wordsearch.data.sqlite;

import android.database.Cursor;

import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.model.Word;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the words stored in the word table of DbHelper.
 */
public class WordSQLiteDataSource implements WordDataSource {
    private final DbHelper mHelper;

    @Inject
    public WordSQLiteDataSource(DbHelper helper) {
        mHelper = helper;
    }

    @Override
    public List<Word> getWords() {
        // A new list is built on every call, so callers may change it freely.
        List<Word> words = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = mHelper.getReadableDatabase().rawQuery(
                "SELECT string FROM " + DbHelper.TABLE_WORD + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                words.add(new Word(cursor.getString(0)));
            }
        }
        return words;
    }
}
