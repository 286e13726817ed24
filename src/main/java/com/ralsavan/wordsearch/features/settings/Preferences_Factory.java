/*
 * Builds Preferences objects by calling the Preferences constructor with a Context and a
 * SharedPreferences taken from two providers. get makes a new Preferences each time it runs, and
 * newInstance lets callers build one from values they already hold. There is no null check here,
 * since a constructor cannot return null.
 */
package com.ralsavan.wordsearch.features.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private Preferences_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static Preferences_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new Preferences_Factory(contextProvider, preferencesProvider);
  }

  public static Preferences newInstance(Context context, SharedPreferences preferences) {
    return new Preferences(context, preferences);
  }
}
