/*
 * Supplies a ReviewRequester by giving a Context from its Provider to
 * AppModule.provideReviewRequester and rejecting a null return. Each get() reads the Context
 * provider and calls the module method again, and no instance is kept.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.review.ReviewRequester;

import android.content.Context;

public final class NetworkConfigFactory implements Factory<ReviewRequester> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NetworkConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkConfigFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NetworkConfigFactory(module, contextProvider);
  }

  /**
   * Returns a ReviewRequester built by the module's provideReviewRequester with the given Context,
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static ReviewRequester provideNetworkConfig(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewRequester(context));
  }

  @Override
  public ReviewRequester get() {
    // The Context provider is read first. If the module returns null, the call ends in a
    // NullPointerException.
    return provideNetworkConfig(module, contextProvider.get());
  }
}
