/*
 * Declares the Singleton-scoped Dagger component assembled from AppModule and DataSourceModule;
 * each inject method fills the injectable fields of an activity that already exists.
 */
package com.ralsavan.wordsearch.di.component;

import com.ralsavan.wordsearch.di.modules.AppModule;
import com.ralsavan.wordsearch.di.modules.DataSourceModule;
import com.ralsavan.wordsearch.features.FullscreenActivity;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DataSourceModule.class})
public interface AppComponent {

  void inject(GamePlayActivity gamePlayActivity);

  void inject(FullscreenActivity fullscreenActivity);
}
