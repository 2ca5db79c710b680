/*
 * Supplies ParkInfo by passing AppPreferences from its Provider to AppModule.provideSessionStore
 * and rejecting a null return. Each get() reads the provider and calls the module method again,
 * and nothing is cached.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.parkinfo.ParkInfo;
import app.preferences.AppPreferences;

public final class ParkInfoFactory implements Factory<ParkInfo> {
  private final AppModule module;

  private final Provider<AppPreferences> provider;

  public ParkInfoFactory(AppModule module, Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ParkInfoFactory create(AppModule module,
      Provider<AppPreferences> provider) {
    return new ParkInfoFactory(module, provider);
  }

  public static ParkInfo provideParkInfo(AppModule instance, AppPreferences prefs) {
    // A null from provideSessionStore becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(prefs));
  }

  @Override
  public ParkInfo get() {
    return provideParkInfo(module, provider.get());
  }
}
