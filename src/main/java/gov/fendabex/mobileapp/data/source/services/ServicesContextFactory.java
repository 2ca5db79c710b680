package gov.fendabex.mobileapp.data.source.services;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ServicesContextFactory implements c_2 {
  private final f_2 contextProvider;

  public ServicesContextFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * This builds a separate ServicesCache on every call, so two callers never share one through
   * this factory.
   */
  @Override
  public ServicesCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ServicesContextFactory create(f_2 contextProvider) {
    return new ServicesContextFactory(contextProvider);
  }

  public static ServicesCache newInstance(Context context) {
    return new ServicesCache(context);
  }
}
