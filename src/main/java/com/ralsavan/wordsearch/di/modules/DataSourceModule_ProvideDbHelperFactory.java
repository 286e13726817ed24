/*
 * Supplies a DbHelper by taking a Context from its provider and handing it to the module's
 * provideDbHelper method, and rejects a null return through checkNotNullFromProvides. create wires
 * the module and provider together once, while get repeats the lookup on every call, so this class
 * keeps no instance of its own.
 */
package com.ralsavan.wordsearch.di.modules;

import android.content.Context;

import com.ralsavan.wordsearch.data.sqlite.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private DataSourceModule_ProvideDbHelperFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbHelper get() {
    return provideDbHelper(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideDbHelperFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideDbHelperFactory(module, contextProvider);
  }

  public static DbHelper provideDbHelper(DataSourceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbHelper(context));
  }
}
