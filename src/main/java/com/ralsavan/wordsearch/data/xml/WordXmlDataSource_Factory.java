/*
 * Builds WordXmlDataSource instances for Dagger: create wraps a Context provider, and each get
 * pulls a context from it and hands it to newInstance.
 */
package com.ralsavan.wordsearch.data.xml;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WordXmlDataSource_Factory implements Factory<WordXmlDataSource> {
  private final Provider<Context> contextProvider;

  private WordXmlDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WordXmlDataSource get() {
    // Nothing is cached here, so each call constructs a new data source; the provider alone
    // decides context sharing.
    return newInstance(contextProvider.get());
  }

  public static WordXmlDataSource_Factory create(Provider<Context> contextProvider) {
    return new WordXmlDataSource_Factory(contextProvider);
  }

  public static WordXmlDataSource newInstance(Context context) {
    return new WordXmlDataSource(context);
  }
}
