/*
 * Supplies the WordDataSource from a Context: get takes the context from its provider and forwards
 * it, with the module, to the static provideWordDataSource. That method calls the module and
 * throws if the module returns null. Unlike the game data source, this one is built straight from
 * the Context rather than from a DbHelper.
 */
package com.ralsavan.wordsearch.di.modules;

import android.content.Context;

import com.ralsavan.wordsearch.data.WordDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideWordDataSourceFactory implements Factory<WordDataSource> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private DataSourceModule_ProvideWordDataSourceFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WordDataSource get() {
    return provideWordDataSource(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideWordDataSourceFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideWordDataSourceFactory(module, contextProvider);
  }

  public static WordDataSource provideWordDataSource(DataSourceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWordDataSource(context));
  }
}
