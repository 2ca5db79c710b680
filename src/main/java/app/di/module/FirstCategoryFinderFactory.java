/*
 * Dagger factory that creates a new FirstCategoryFinder from a Context on each get() call.
 * newInstance() also builds one from a Context that is already known.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class FirstCategoryFinderFactory implements Factory {
  private final Provider contextProvider;

  public FirstCategoryFinderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirstCategoryFinder get() {
    // The Context is re-read from its provider every call, and the cast fails if the provider
    // yields another type.
    return newInstance((Context) contextProvider.get());
  }

  public static FirstCategoryFinderFactory create(Provider contextProvider) {
    return new FirstCategoryFinderFactory(contextProvider);
  }

  public static FirstCategoryFinder newInstance(Context context) {
    return new FirstCategoryFinder(context);
  }
}
