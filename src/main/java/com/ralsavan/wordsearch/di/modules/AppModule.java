/*
 * Supplies app-wide objects to the component: the application as Context, the private shared
 * preferences named Constant.MyPref, and the view model factory built from the data sources.
 */
package com.ralsavan.wordsearch.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.features.ViewModelFactory;
import com.ralsavan.wordsearch.features.gameplay.GamePlayViewModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application mApp;

    public AppModule(Application app) {
        mApp = app;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // The application context outlives every activity, so singletons holding it keep no screen
        // alive.
        return mApp;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(Constant.MyPref, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    ViewModelFactory provideViewModelFactory(GameDataSource gameDataSource, WordDataSource wordDataSource) {
        // The GamePlayViewModel is made here, once per component because of @Singleton, and
        // wrapped in the factory.
        return new ViewModelFactory(new GamePlayViewModel(gameDataSource, wordDataSource));
    }
}
