/*
 * Creates a ParkWidgetStore from a Context: get() reads the Context provider at call time and
 * passes the value to newInstance(), which a caller can also use directly when it already has a
 * Context.
 */
package gov.fendabex.mobileapp.feature.widget.source;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class WidgetDataSource_Factory implements Factory {
  private final Provider contextProvider;

  public WidgetDataSource_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WidgetDataSource_Factory create(Provider contextProvider) {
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
