/*
 * Creates a PostcardProvider from a Context. The stored provider is resolved on every get() and
 * cast to Context, so each call builds a new PostcardProvider. newInstance skips the provider when
 * a Context is already in hand.
 */
package media;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostcardProviderFactory implements Factory {
  private final Provider contextProvider;

  public PostcardProviderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PostcardProviderFactory create(Provider contextProvider) {
    return new PostcardProviderFactory(contextProvider);
  }

  public static PostcardProvider newInstance(Context context) {
    return new PostcardProvider(context);
  }

  @Override
  public PostcardProvider get() {
    return newInstance((Context) contextProvider.get());
  }
}
