/*
 * Gives ViewModelProvider the one GamePlayViewModel this factory was built with, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.ralsavan.wordsearch.features;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralsavan.wordsearch.features.gameplay.GamePlayViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory{
    private GamePlayViewModel mGamePlayViewModel;

    public ViewModelFactory(GamePlayViewModel gamePlayViewModel) {
        mGamePlayViewModel = gamePlayViewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, and
        // every call returns the same instance rather than a new one.
        if (modelClass.isAssignableFrom(GamePlayViewModel.class)) {
            return (T) mGamePlayViewModel;
        }
        throw new IllegalArgumentException("Unknown view model");
    }
}
