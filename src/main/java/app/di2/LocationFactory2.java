/*
 * Supplies Settings by passing a Context from its Provider to AppModule.providePreferenceStorage
 * and rejecting null. Each get() reads the Context provider and calls the module method again, and
 * this class holds no instance between calls.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.preferences.Settings;

import android.content.Context;

public final class LocationFactory2 implements Factory<Settings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LocationFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationFactory2 create(AppModule module, Provider<Context> contextProvider) {
    return new LocationFactory2(module, contextProvider);
  }

  /**
   * Returns Settings from the module's providePreferenceStorage for the given Context, passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static Settings provideLocation(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStorage(context));
  }

  @Override
  public Settings get() {
    // The Context is resolved before the module call. A null Settings fails in
    // checkNotNullFromProvides with a NullPointerException.
    return provideLocation(module, contextProvider.get());
  }
}
