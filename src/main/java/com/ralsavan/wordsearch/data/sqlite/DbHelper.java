/*
 * Creates the app's SQLite database with tables for rounds, the words of each round and a plain
 * word list; an upgrade drops all three and recreates them, so stored rounds do not survive a
 * version change.
 */
package com.ralsavan.wordsearch.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "word_search.db";
    private static final int DB_VERSION = 1;

    /**
     * Package-visible so the data sources in this package build their queries on the same names.
     */
    static final String TABLE_GAME_ROUND = "game_round";
    static final String TABLE_USED_WORD = "used_word";
    static final String TABLE_WORD = "word";

    @Inject
    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A round row holds its whole grid as one string of row_count times col_count characters,
        // read row by row.
        db.execSQL("CREATE TABLE " + TABLE_GAME_ROUND + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT NOT NULL, row_count INTEGER NOT NULL, col_count INTEGER NOT NULL, letters TEXT NOT NULL)");
        // game_round_id links a word to its round; a null answer_line marks a word not yet found.
        db.execSQL("CREATE TABLE " + TABLE_USED_WORD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " game_round_id INTEGER NOT NULL, string TEXT NOT NULL, answer_line TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_WORD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, string TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No foreign keys tie the tables, so the order of the drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GAME_ROUND);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USED_WORD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORD);
        onCreate(db);
    }
}
