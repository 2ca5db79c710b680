package gov.fendabex.mobileapp.feature.layer.source.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Each get() builds a new ZenveVioLocalDataSource. The Context is fetched at that point, not
 * when this factory is constructed.
 */
public final class ZenveVioLocalDataSource_Factory implements Factory {
  private final Provider contextProvider;

  public ZenveVioLocalDataSource_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ZenveVioLocalDataSource_Factory create(Provider contextProvider) {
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
