/*
 * Injects both fields a GamePlayActivity needs: the Preferences field it inherits from
 * FullscreenActivity and its own ViewModelFactory. injectMembers sets the preferences first and
 * then the view model factory, taking each value from its provider at the time of the call.
 */
package com.ralsavan.wordsearch.features.gameplay;

import com.ralsavan.wordsearch.features.FullscreenActivity_MembersInjector;
import com.ralsavan.wordsearch.features.ViewModelFactory;
import com.ralsavan.wordsearch.features.settings.Preferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GamePlayActivity_MembersInjector implements MembersInjector<GamePlayActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private GamePlayActivity_MembersInjector(Provider<Preferences> mPreferencesProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GamePlayActivity instance) {
    // Reuses the parent injector's static helper, so the inherited field is set the same way for
    // both activities. Without this call mPreferences would stay null on this screen.
    FullscreenActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static MembersInjector<GamePlayActivity> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new GamePlayActivity_MembersInjector(mPreferencesProvider, mViewModelFactoryProvider);
  }

  public static void injectMViewModelFactory(GamePlayActivity instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
