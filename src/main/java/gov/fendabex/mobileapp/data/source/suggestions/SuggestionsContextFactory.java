package gov.fendabex.mobileapp.data.source.suggestions;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class SuggestionsContextFactory implements c_2 {
  private final f_2 contextProvider;

  public SuggestionsContextFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call creates a new SuggestionCache from the context the provider returns at that moment.
   * Nothing is cached here.
   */
  @Override
  public SuggestionCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SuggestionsContextFactory create(f_2 contextProvider) {
    return new SuggestionsContextFactory(contextProvider);
  }

  public static SuggestionCache newInstance(Context context) {
    return new SuggestionCache(context);
  }
}
