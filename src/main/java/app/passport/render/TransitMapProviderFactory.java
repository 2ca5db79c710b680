package app.passport.render;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Supplies PassportStampRenderer, the type TransitMapFactory takes as its first dependency.
 */
public final class TransitMapProviderFactory implements c_2<PassportStampRenderer> {
  private final f_2<Context> contextProvider;

  public TransitMapProviderFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PassportStampRenderer get() {
    return newInstance(contextProvider.get());
  }

  public static TransitMapProviderFactory create(f_2<Context> contextProvider) {
    return new TransitMapProviderFactory(contextProvider);
  }

  public static PassportStampRenderer newInstance(Context context) {
    return new PassportStampRenderer(context);
  }
}
