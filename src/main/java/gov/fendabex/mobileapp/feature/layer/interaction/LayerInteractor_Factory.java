package gov.fendabex.mobileapp.feature.layer.interaction;

import Za.c_2;
import Za.f_2;

import app.preferences.Settings;

public final class LayerInteractor_Factory implements c_2 {
  private final f_2 storageProvider;

  public LayerInteractor_Factory(f_2 storageProvider) {
    this.storageProvider = storageProvider;
  }

  /**
   * Each call builds a new LayerInteractor using whatever Settings the provider returns at that
   * moment. A wrong type throws ClassCastException.
   */
  @Override
  public LayerInteractor get() {
    return newInstance((Settings) storageProvider.get());
  }

  public static LayerInteractor_Factory create(f_2 storageProvider) {
    return new LayerInteractor_Factory(storageProvider);
  }

  public static LayerInteractor newInstance(Settings preferenceStore) {
    return new LayerInteractor(preferenceStore);
  }
}
