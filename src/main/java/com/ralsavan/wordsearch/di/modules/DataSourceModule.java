/*
 * Binds the data interfaces to their implementations: rounds go to SQLite through one shared
 * DbHelper, while the word list comes from the XML resource instead of the word table.
 */
package com.ralsavan.wordsearch.di.modules;

import android.content.Context;

import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.data.sqlite.DbHelper;
import com.ralsavan.wordsearch.data.sqlite.GameDataSQLiteDataSource;
import com.ralsavan.wordsearch.data.xml.WordXmlDataSource;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class DataSourceModule {

    @Provides
    @Singleton
    DbHelper provideDbHelper(Context context) {
        // One helper per component means the game data source always works on the same open
        // database.
        return new DbHelper(context);
    }

    @Provides
    @Singleton
    GameDataSource provideGameRoundDataSource(DbHelper dbHelper) {
        return new GameDataSQLiteDataSource(dbHelper);
    }

    @Provides
    @Singleton
    WordDataSource provideWordDataSource(Context context) {
        return new WordXmlDataSource(context);
    }
}
