/*
 * Fills a FullscreenActivity's mPreferences field by writing straight into it with a value taken
 * from the provider. The static injectMPreferences is also called by the GamePlayActivity injector
 * in another package. That call passes a subclass instance, so the field must stay reachable from
 * this package.
 */
package com.ralsavan.wordsearch.features;

import com.ralsavan.wordsearch.features.settings.Preferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private FullscreenActivity_MembersInjector(Provider<Preferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  @Override
  public void injectMembers(FullscreenActivity instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static MembersInjector<FullscreenActivity> create(
      Provider<Preferences> mPreferencesProvider) {
    return new FullscreenActivity_MembersInjector(mPreferencesProvider);
  }

  public static void injectMPreferences(FullscreenActivity instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
