package app.di.module;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new LocationCategoryFilter from the supplied Context. A non-Context value
 * throws ClassCastException at the cast.
 */
public final class LocationCategoryFilterFactory implements c_2 {
  private final f_2 contextProvider;

  public LocationCategoryFilterFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationCategoryFilter get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LocationCategoryFilterFactory create(f_2 contextProvider) {
    return new LocationCategoryFilterFactory(contextProvider);
  }

  public static LocationCategoryFilter newInstance(Context context) {
    return new LocationCategoryFilter(context);
  }
}
