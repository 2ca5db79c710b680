package app.di2;

import app.review.ReviewRequester;

import android.content.Context;

public final class NetworkConfigFactory implements Za.c_2<ReviewRequester> {
  private final AppModule module;

  private final Za.f_2<Context> contextProvider;

  public NetworkConfigFactory(AppModule module, Za.f_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkConfigFactory create(AppModule module,
      Za.f_2<Context> contextProvider) {
    return new NetworkConfigFactory(module, contextProvider);
  }

  /**
   * Returns a ReviewRequester built by the module's provideDownloadStore with the given Context,
   * passed through Za.e_2.d.
   */
  public static ReviewRequester provideNetworkConfig(AppModule instance, Context context) {
    return Za.e_2.d(instance.provideDownloadStore(context));
  }

  @Override
  public ReviewRequester get() {
    // Context is requested from its provider on each call.
    return provideNetworkConfig(module, contextProvider.get());
  }
}
