/*
 * Builds a ViewModelFactory for the dependency graph by taking a GameDataSource and a
 * WordDataSource from their providers and passing both to the module's provideViewModelFactory
 * method. The static provideViewModelFactory can also be called directly with values already in
 * hand. Both paths go through Preconditions.checkNotNullFromProvides, so a null return from the
 * module throws instead of being handed on.
 */
package com.ralsavan.wordsearch.di.modules;

import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.features.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final AppModule module;

  private final Provider<GameDataSource> gameDataSourceProvider;

  private final Provider<WordDataSource> wordDataSourceProvider;

  private AppModule_ProvideViewModelFactoryFactory(AppModule module,
      Provider<GameDataSource> gameDataSourceProvider,
      Provider<WordDataSource> wordDataSourceProvider) {
    this.module = module;
    this.gameDataSourceProvider = gameDataSourceProvider;
    this.wordDataSourceProvider = wordDataSourceProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call asks both providers again, so whether the same data sources are reused depends on
    // how those providers are scoped.
    return provideViewModelFactory(module, gameDataSourceProvider.get(), wordDataSourceProvider.get());
  }

  public static AppModule_ProvideViewModelFactoryFactory create(AppModule module,
      Provider<GameDataSource> gameDataSourceProvider,
      Provider<WordDataSource> wordDataSourceProvider) {
    return new AppModule_ProvideViewModelFactoryFactory(module, gameDataSourceProvider, wordDataSourceProvider);
  }

  public static ViewModelFactory provideViewModelFactory(AppModule instance,
      GameDataSource gameDataSource, WordDataSource wordDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(gameDataSource, wordDataSource));
  }
}
