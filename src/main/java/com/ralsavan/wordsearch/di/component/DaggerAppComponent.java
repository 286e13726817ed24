/*
 * Assembles the app's object graph: a Builder collects the two modules and builds
 * AppComponentImpl, whose initialize chains module factories into providers that each cache one
 * shared instance. Context feeds preferences, the database helper and the word source; the helper
 * feeds the game data source; both sources feed the view model factory; the inject methods read
 * these providers to fill activity fields.
 */
package com.ralsavan.wordsearch.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavan.wordsearch.data.GameDataSource;
import com.ralsavan.wordsearch.data.WordDataSource;
import com.ralsavan.wordsearch.data.sqlite.DbHelper;
import com.ralsavan.wordsearch.di.modules.AppModule;
import com.ralsavan.wordsearch.di.modules.AppModule_ProvideContextFactory;
import com.ralsavan.wordsearch.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.ralsavan.wordsearch.di.modules.AppModule_ProvideViewModelFactoryFactory;
import com.ralsavan.wordsearch.di.modules.DataSourceModule;
import com.ralsavan.wordsearch.di.modules.DataSourceModule_ProvideDbHelperFactory;
import com.ralsavan.wordsearch.di.modules.DataSourceModule_ProvideGameRoundDataSourceFactory;
import com.ralsavan.wordsearch.di.modules.DataSourceModule_ProvideWordDataSourceFactory;
import com.ralsavan.wordsearch.features.FullscreenActivity;
import com.ralsavan.wordsearch.features.FullscreenActivity_MembersInjector;
import com.ralsavan.wordsearch.features.ViewModelFactory;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity_MembersInjector;
import com.ralsavan.wordsearch.features.settings.Preferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Entry point; callers must supply an AppModule before build, while the DataSourceModule is
   * optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private DataSourceModule dataSourceModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * Fails if appModule was never set, since the context comes from it; a missing
     * dataSourceModule is replaced by a default instance.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      return new AppComponentImpl(appModule, dataSourceModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    Provider<Context> provideContextProvider;

    Provider<SharedPreferences> provideSharedPreferencesProvider;

    Provider<ViewModelFactory> provideViewModelFactoryProvider;

    Provider<DbHelper> provideDbHelperProvider;

    Provider<GameDataSource> provideGameRoundDataSourceProvider;

    Provider<WordDataSource> provideWordDataSourceProvider;

    /**
     * Returns a new Preferences on each call, but its context and SharedPreferences come from
     * cached providers, so every instance shares the same underlying objects.
     */
    Preferences preferences() {
      return new Preferences(provideContextProvider.get(), provideSharedPreferencesProvider.get());
    }

    AppComponentImpl(AppModule appModuleParam, DataSourceModule dataSourceModuleParam) {

      initialize(appModuleParam, dataSourceModuleParam);
    }

    /**
     * Order matters: each factory captures the provider fields passed to it at this moment, so a
     * provider must be assigned before any line that uses it.
     */
    private void initialize(
        final AppModule appModuleParam, final DataSourceModule dataSourceModuleParam) {
      // DoubleCheck.provider caches the first result, so every later get returns the same context
      // for the component's lifetime.
      this.provideContextProvider =
          DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      this.provideSharedPreferencesProvider =
          DoubleCheck.provider(
              AppModule_ProvideSharedPreferencesFactory.create(
                  appModuleParam, provideContextProvider));
      this.provideDbHelperProvider =
          DoubleCheck.provider(
              DataSourceModule_ProvideDbHelperFactory.create(
                  dataSourceModuleParam, provideContextProvider));
      // The game data source depends only on the database helper, so it reuses the one cached
      // helper.
      this.provideGameRoundDataSourceProvider =
          DoubleCheck.provider(
              DataSourceModule_ProvideGameRoundDataSourceFactory.create(
                  dataSourceModuleParam, provideDbHelperProvider));
      this.provideWordDataSourceProvider =
          DoubleCheck.provider(
              DataSourceModule_ProvideWordDataSourceFactory.create(
                  dataSourceModuleParam, provideContextProvider));
      // Assigned last because it needs both data source providers above; the factory it yields is
      // shared across injections.
      this.provideViewModelFactoryProvider =
          DoubleCheck.provider(
              AppModule_ProvideViewModelFactoryFactory.create(
                  appModuleParam, provideGameRoundDataSourceProvider, provideWordDataSourceProvider));
    }

    @Override
    public void inject(GamePlayActivity gamePlayActivity) {
      injectGamePlayActivity(gamePlayActivity);
    }

    @Override
    public void inject(FullscreenActivity fullscreenActivity) {
      injectFullscreenActivity(fullscreenActivity);
    }

    /**
     * Sets the preferences field through the FullscreenActivity injector and then the view model
     * factory; the same activity instance is returned.
     */
    private GamePlayActivity injectGamePlayActivity(GamePlayActivity instance) {
      FullscreenActivity_MembersInjector.injectMPreferences(instance, preferences());
      GamePlayActivity_MembersInjector.injectMViewModelFactory(
          instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only the preferences field is set here; this activity gets no view model factory.
     */
    private FullscreenActivity injectFullscreenActivity(FullscreenActivity instance) {
      FullscreenActivity_MembersInjector.injectMPreferences(instance, preferences());
      return instance;
    }
  }
}
