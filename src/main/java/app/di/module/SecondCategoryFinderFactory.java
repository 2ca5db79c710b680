package app.di.module;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new SecondCategoryFinder from the supplied Context. A non-Context value
 * throws ClassCastException.
 */
public final class SecondCategoryFinderFactory implements c_2 {
  private final f_2 contextProvider;

  public SecondCategoryFinderFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecondCategoryFinder get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SecondCategoryFinderFactory create(f_2 contextProvider) {
    return new SecondCategoryFinderFactory(contextProvider);
  }

  public static SecondCategoryFinder newInstance(Context context) {
    return new SecondCategoryFinder(context);
  }
}
