/*
 * Base activity that hides the status bar for its screen; subclasses inject themselves, which
 * fills mPreferences.
 */
package com.ralsavan.wordsearch.features;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsavan.wordsearch.features.settings.Preferences;

import javax.inject.Inject;

/**
 * The base of the game screen: a fullscreen window whose mPreferences the component fills.
 */
public class FullscreenActivity extends AppCompatActivity {

    @Inject
    Preferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before a subclass calls setContentView, since subclasses
        // lay out their screen after this returns.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
