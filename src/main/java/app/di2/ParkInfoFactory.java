package app.di2;

import app.parkinfo.ParkInfo;
import app.preferences.AppPreferences;

public final class ParkInfoFactory implements Za.c_2<ParkInfo> {
  private final AppModule module;

  private final Za.f_2<AppPreferences> provider;

  public ParkInfoFactory(AppModule module, Za.f_2<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ParkInfoFactory create(AppModule module,
      Za.f_2<AppPreferences> provider) {
    return new ParkInfoFactory(module, provider);
  }

  /**
   * Builds the ParkInfo by calling the module's provideSessionStore with the preferences, then
   * passes the result through Za.e_2.d.
   */
  public static ParkInfo provideParkInfo(AppModule instance, AppPreferences prefs) {
    return Za.e_2.d(instance.provideSessionStore(prefs));
  }

  @Override
  public ParkInfo get() {
    // Preferences are requested from the provider again on every call.
    return provideParkInfo(module, provider.get());
  }
}
