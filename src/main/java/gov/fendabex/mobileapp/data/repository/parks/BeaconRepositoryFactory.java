/*
 * Dagger factory that builds a BeaconRepository from a Context. It does so either through get()
 * with the stored Provider or directly through the static provideBeaconRepository, and each call
 * creates a new repository.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class BeaconRepositoryFactory implements Factory {
  private final Provider contextProvider;

  public BeaconRepositoryFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconRepository get() {
    // The cast throws ClassCastException if the Provider yields something other than a Context.
    return provideBeaconRepository((Context) contextProvider.get());
  }

  public static BeaconRepositoryFactory create(Provider contextProvider) {
    return new BeaconRepositoryFactory(contextProvider);
  }

  public static BeaconRepository provideBeaconRepository(Context context) {
    return new BeaconRepository(context);
  }
}
