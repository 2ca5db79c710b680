package gov.fendabex.mobileapp.data.source.pages;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class PagesContextFactory implements c_2 {
  private final f_2 contextProvider;

  public PagesContextFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call returns a new PagesCache built from the provider's current context. No instance is
   * reused.
   */
  @Override
  public PagesCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static PagesContextFactory create(f_2 contextProvider) {
    return new PagesContextFactory(contextProvider);
  }

  public static PagesCache newInstance(Context context) {
    return new PagesCache(context);
  }
}
