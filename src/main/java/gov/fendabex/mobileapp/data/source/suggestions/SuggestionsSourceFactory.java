package gov.fendabex.mobileapp.data.source.suggestions;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

public final class SuggestionsSourceFactory implements c_2 {
  private final f_2 sourceProvider;

  public SuggestionsSourceFactory(f_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * This creates a new remote source per call. If the provider yields something other than NpsApi,
   * the cast throws ClassCastException.
   */
  @Override
  public SuggestionRemoteDataSource get() {
    return newInstance((NpsApi) sourceProvider.get());
  }

  public static SuggestionsSourceFactory create(f_2 sourceProvider) {
    return new SuggestionsSourceFactory(sourceProvider);
  }

  public static SuggestionRemoteDataSource newInstance(NpsApi api) {
    return new SuggestionRemoteDataSource(api);
  }
}
