package gov.fendabex.mobileapp.global.data;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class GlobalHomeLocalDataSource_Factory implements c_2 {
  private final f_2 contextProvider;

  public GlobalHomeLocalDataSource_Factory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalHomeLocalDataSource get() {
    // Each call takes a fresh Context from the provider and builds a new data source; nothing is
    // cached. The cast fails if the provider yields anything other than a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static GlobalHomeLocalDataSource_Factory create(f_2 contextProvider) {
    return new GlobalHomeLocalDataSource_Factory(contextProvider);
  }

  public static GlobalHomeLocalDataSource newInstance(Context context) {
    return new GlobalHomeLocalDataSource(context);
  }
}
