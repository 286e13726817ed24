/*
 * Builds the dependency component once as the process starts and hands it to activities, which
 * inject themselves from it.
 */
package com.ralsavan.wordsearch;

import android.app.Activity;
import android.app.Application;

import com.ralsavan.wordsearch.di.component.AppComponent;
import com.ralsavan.wordsearch.di.component.DaggerAppComponent;
import com.ralsavan.wordsearch.di.modules.AppModule;

public class WordSearchApp extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static AppComponent getAppComponent(Activity activity) {
        // The cast holds only while WordSearchApp is the app's Application class; onCreate has
        // always filled mAppComponent before any activity asks.
        return ((WordSearchApp) activity.getApplication()).mAppComponent;
    }
}
