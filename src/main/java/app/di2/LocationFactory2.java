package app.di2;

import app.preferences.Settings;

import android.content.Context;

public final class LocationFactory2 implements Za.c_2<Settings> {
  private final AppModule module;

  private final Za.f_2<Context> contextProvider;

  public LocationFactory2(AppModule module, Za.f_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationFactory2 create(AppModule module, Za.f_2<Context> contextProvider) {
    return new LocationFactory2(module, contextProvider);
  }

  /**
   * Returns Settings from the module's provideKeyValueStorage for the given Context, passed
   * through Za.e_2.d.
   */
  public static Settings provideLocation(AppModule instance, Context context) {
    return Za.e_2.d(instance.provideKeyValueStorage(context));
  }

  @Override
  public Settings get() {
    // Context comes from the provider on each call, and nothing is cached.
    return provideLocation(module, contextProvider.get());
  }
}
