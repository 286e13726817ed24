/*
 * Builds WordSQLiteDataSource instances for Dagger: create wraps a DbHelper provider, and each get
 * pulls a helper from it and hands it to newInstance.
 */
package com.ralsavan.wordsearch.data.sqlite;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WordSQLiteDataSource_Factory implements Factory<WordSQLiteDataSource> {
  private final Provider<DbHelper> helperProvider;

  private WordSQLiteDataSource_Factory(Provider<DbHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public WordSQLiteDataSource get() {
    // Nothing is cached here, so each call constructs a new data source; the provider alone
    // decides helper sharing.
    return newInstance(helperProvider.get());
  }

  public static WordSQLiteDataSource_Factory create(Provider<DbHelper> helperProvider) {
    return new WordSQLiteDataSource_Factory(helperProvider);
  }

  public static WordSQLiteDataSource newInstance(DbHelper helper) {
    return new WordSQLiteDataSource(helper);
  }
}
