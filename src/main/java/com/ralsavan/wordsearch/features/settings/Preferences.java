/*
 * Keeps the context and shared preferences it is built with; the constructor is marked with
 * @Inject so the dependency graph can create it.
 */
package com.ralsavan.wordsearch.features.settings;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The app's settings store, handed to the game screen by the component.
 */
public class Preferences {
    private final Context mContext;
    private final SharedPreferences mPreferences;

    @Inject
    public Preferences(Context context, SharedPreferences preferences) {
        mContext = context;
        mPreferences = preferences;
    }
}
