/*
 * Builds a LayerInteractor from the Settings object a Dagger Provider returns. get() queries the
 * provider on each call and builds a new interactor.
 */
package gov.fendabex.mobileapp.feature.layer.interaction;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.Settings;

public final class LayerInteractor_Factory implements Factory {
  /**
   * This provider must yield a Settings instance, because get() casts its result to that type.
   */
  private final Provider storageProvider;

  public LayerInteractor_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public LayerInteractor get() {
    return newInstance((Settings) storageProvider.get());
  }

  public static LayerInteractor_Factory create(Provider storageProvider) {
    return new LayerInteractor_Factory(storageProvider);
  }

  public static LayerInteractor newInstance(Settings preferenceStore) {
    return new LayerInteractor(preferenceStore);
  }
}
