package gov.fendabex.mobileapp.feature.widget.source;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Produces a ParkWidgetStore. The Context is fetched and a new store is built on every get().
 */
public final class WidgetDataSource_Factory implements c_2 {
  private final f_2 contextProvider;

  public WidgetDataSource_Factory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WidgetDataSource_Factory create(f_2 contextProvider) {
    return new WidgetDataSource_Factory(contextProvider);
  }

  public static ParkWidgetStore newInstance(Context context) {
    return new ParkWidgetStore(context);
  }

  @Override
  public ParkWidgetStore get() {
    return newInstance((Context) contextProvider.get());
  }
}
