/*
 * Builds a SuggestionRemoteDataSource around an NpsApi from a Dagger Provider. get() reads the
 * provider and builds a new source on each call, and a provider result that is not an NpsApi fails
 * the cast with ClassCastException.
 */
package gov.fendabex.mobileapp.data.source.suggestions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class SuggestionsSourceFactory implements Factory {
  private final Provider sourceProvider;

  public SuggestionsSourceFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SuggestionRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static SuggestionsSourceFactory create(Provider sourceProvider) {
    return new SuggestionsSourceFactory(sourceProvider);
  }

  public static SuggestionRemoteDataSource newInstance(NpsApi api) {
    return new SuggestionRemoteDataSource(api);
  }
}
