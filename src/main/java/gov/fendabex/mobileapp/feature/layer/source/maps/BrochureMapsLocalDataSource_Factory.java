package gov.fendabex.mobileapp.feature.layer.source.maps;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new BrochureMapsLocalDataSource. The Context is fetched at that point, not
 * when this factory is constructed.
 */
public final class BrochureMapsLocalDataSource_Factory implements c_2 {
  private final f_2 contextProvider;

  public BrochureMapsLocalDataSource_Factory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BrochureMapsLocalDataSource_Factory create(f_2 contextProvider) {
    return new BrochureMapsLocalDataSource_Factory(contextProvider);
  }

  public static BrochureMapsLocalDataSource newInstance(Context context) {
    return new BrochureMapsLocalDataSource(context);
  }

  @Override
  public BrochureMapsLocalDataSource get() {
    return newInstance((Context) contextProvider.get());
  }
}
