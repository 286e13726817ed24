/*
 * Supplies the GameDataSource by taking a DbHelper from its provider and passing it to the
 * module's provideGameRoundDataSource method, so the database helper is obtained before the data
 * source is built. The static provideGameRoundDataSource lets callers skip the provider and pass a
 * DbHelper directly. Either path throws if the module returns null.
 */
package com.ralsavan.wordsearch.di.modules;

import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.data.sqlite.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideGameRoundDataSourceFactory implements Factory<GameDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private DataSourceModule_ProvideGameRoundDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GameDataSource get() {
    return provideGameRoundDataSource(module, dbHelperProvider.get());
  }

  public static DataSourceModule_ProvideGameRoundDataSourceFactory create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideGameRoundDataSourceFactory(module, dbHelperProvider);
  }

  public static GameDataSource provideGameRoundDataSource(DataSourceModule instance,
      DbHelper dbHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameRoundDataSource(dbHelper));
  }
}
