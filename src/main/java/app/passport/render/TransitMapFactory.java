package app.passport.render;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Supplies PassportStampMapper instances, built from a stamp renderer and a context.
 */
public final class TransitMapFactory implements c_2<PassportStampMapper> {
  private final f_2<PassportStampRenderer> passportStampRendererProvider;

  private final f_2<Context> contextProvider;

  public TransitMapFactory(f_2<PassportStampRenderer> passportStampRendererProvider,
      f_2<Context> contextProvider) {
    this.passportStampRendererProvider = passportStampRendererProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PassportStampMapper get() {
    // The renderer goes first and the context second, matching the PassportStampMapper
    // constructor.
    return newInstance(passportStampRendererProvider.get(), contextProvider.get());
  }

  public static TransitMapFactory create(
      f_2<PassportStampRenderer> passportStampRendererProvider,
      f_2<Context> contextProvider) {
    return new TransitMapFactory(passportStampRendererProvider, contextProvider);
  }

  public static PassportStampMapper newInstance(PassportStampRenderer stampRenderer,
      Context context) {
    return new PassportStampMapper(stampRenderer, context);
  }
}
