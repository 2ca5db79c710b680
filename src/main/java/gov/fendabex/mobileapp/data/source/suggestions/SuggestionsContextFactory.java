/*
 * Builds a SuggestionCache from the Context that a Dagger Provider returns. Every get() call
 * queries the provider and returns a new cache, and newInstance builds one straight from a Context
 * the caller already holds.
 */
package gov.fendabex.mobileapp.data.source.suggestions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class SuggestionsContextFactory implements Factory {
  private final Provider contextProvider;

  public SuggestionsContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SuggestionsContextFactory create(Provider contextProvider) {
    return new SuggestionsContextFactory(contextProvider);
  }

  public static SuggestionCache newInstance(Context context) {
    return new SuggestionCache(context);
  }
}
