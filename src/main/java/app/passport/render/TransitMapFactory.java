/*
 * Dagger factory that builds a PassportStampMapper from a PassportStampRenderer and a Context.
 * get() resolves the renderer first, then the Context, and constructs a new mapper each time. The
 * renderer provider can be a TransitMapProviderFactory, which itself builds renderers from a
 * Context.
 */
package app.passport.render;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class TransitMapFactory implements Factory<PassportStampMapper> {
  private final Provider<PassportStampRenderer> passportStampRendererProvider;

  private final Provider<Context> contextProvider;

  public TransitMapFactory(Provider<PassportStampRenderer> passportStampRendererProvider,
      Provider<Context> contextProvider) {
    this.passportStampRendererProvider = passportStampRendererProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PassportStampMapper get() {
    return newInstance(passportStampRendererProvider.get(), contextProvider.get());
  }

  public static TransitMapFactory create(
      Provider<PassportStampRenderer> passportStampRendererProvider,
      Provider<Context> contextProvider) {
    return new TransitMapFactory(passportStampRendererProvider, contextProvider);
  }

  /**
   * Static form for callers that already hold a renderer and a Context.
   */
  public static PassportStampMapper newInstance(PassportStampRenderer stampRenderer,
      Context context) {
    return new PassportStampMapper(stampRenderer, context);
  }
}
