/*
 * Dagger factory that creates a new LocationCategoryFilter from a Context on each get() call.
 * newInstance() also lets callers build one from a Context they already hold.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LocationCategoryFilterFactory implements Factory {
  private final Provider contextProvider;

  public LocationCategoryFilterFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationCategoryFilter get() {
    // The provider is read on every call, and its result is cast, so a binding of another type
    // throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static LocationCategoryFilterFactory create(Provider contextProvider) {
    return new LocationCategoryFilterFactory(contextProvider);
  }

  public static LocationCategoryFilter newInstance(Context context) {
    return new LocationCategoryFilter(context);
  }
}
