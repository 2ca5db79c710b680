package gov.fendabex.mobileapp.feature.layer.source.map;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new ZenveVioLocalDataSource. The Context is fetched at that point, not
 * when this factory is constructed.
 */
public final class ZenveVioLocalDataSource_Factory implements c_2 {
  private final f_2 contextProvider;

  public ZenveVioLocalDataSource_Factory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ZenveVioLocalDataSource_Factory create(f_2 contextProvider) {
    return new ZenveVioLocalDataSource_Factory(contextProvider);
  }

  public static ZenveVioLocalDataSource newInstance(Context context) {
    return new ZenveVioLocalDataSource(context);
  }

  @Override
  public ZenveVioLocalDataSource get() {
    return newInstance((Context) contextProvider.get());
  }
}
