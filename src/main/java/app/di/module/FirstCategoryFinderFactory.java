package app.di.module;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new FirstCategoryFinder from the supplied Context. A non-Context value
 * throws ClassCastException.
 */
public final class FirstCategoryFinderFactory implements c_2 {
  private final f_2 contextProvider;

  public FirstCategoryFinderFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirstCategoryFinder get() {
    return newInstance((Context) contextProvider.get());
  }

  public static FirstCategoryFinderFactory create(f_2 contextProvider) {
    return new FirstCategoryFinderFactory(contextProvider);
  }

  public static FirstCategoryFinder newInstance(Context context) {
    return new FirstCategoryFinder(context);
  }
}
