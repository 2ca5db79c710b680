package gov.fendabex.mobileapp.data.source.ar.datasource.ar;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ArContextFactory implements c_2 {
  private final f_2 contextProvider;

  public ArContextFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * This returns a fresh ArWipDataSource each time, so callers wanting one shared instance must
   * keep it themselves.
   */
  @Override
  public ArWipDataSource get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ArContextFactory create(f_2 contextProvider) {
    return new ArContextFactory(contextProvider);
  }

  public static ArWipDataSource newInstance(Context context) {
    return new ArWipDataSource(context);
  }
}
