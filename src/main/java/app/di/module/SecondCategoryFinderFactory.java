/*
 * Dagger factory that creates a new SecondCategoryFinder from a Context on each get() call.
 * newInstance() also lets callers build one from a Context they already hold.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class SecondCategoryFinderFactory implements Factory {
  private final Provider contextProvider;

  public SecondCategoryFinderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecondCategoryFinder get() {
    // The provider is read on every call, and its result is cast, so a binding of another type
    // throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static SecondCategoryFinderFactory create(Provider contextProvider) {
    return new SecondCategoryFinderFactory(contextProvider);
  }

  public static SecondCategoryFinder newInstance(Context context) {
    return new SecondCategoryFinder(context);
  }
}
