/*
 * Builds GameDataSQLiteDataSource instances for Dagger: create wraps a DbHelper provider, and each
 * get pulls a helper from it and hands it to newInstance.
 */
package com.ralsavan.wordsearch.data.sqlite;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameDataSQLiteDataSource_Factory implements Factory<GameDataSQLiteDataSource> {
  private final Provider<DbHelper> helperProvider;

  private GameDataSQLiteDataSource_Factory(Provider<DbHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public GameDataSQLiteDataSource get() {
    // Nothing is cached here, so each call constructs a new data source; only the provider decides
    // whether the helper is shared.
    return newInstance(helperProvider.get());
  }

  public static GameDataSQLiteDataSource_Factory create(Provider<DbHelper> helperProvider) {
    return new GameDataSQLiteDataSource_Factory(helperProvider);
  }

  public static GameDataSQLiteDataSource newInstance(DbHelper helper) {
    return new GameDataSQLiteDataSource(helper);
  }
}
