package gov.fendabex.mobileapp.data.source.trails;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class TrailsContextFactory implements c_2 {
  private final f_2 contextProvider;

  public TrailsContextFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * This returns a new TrailsPdfCache every time, so callers needing one shared cache must hold on
   * to it.
   */
  @Override
  public TrailsPdfCache get() {
    return newInstance((Context) contextProvider.get());
  }

  public static TrailsContextFactory create(f_2 contextProvider) {
    return new TrailsContextFactory(contextProvider);
  }

  public static TrailsPdfCache newInstance(Context context) {
    return new TrailsPdfCache(context);
  }
}
