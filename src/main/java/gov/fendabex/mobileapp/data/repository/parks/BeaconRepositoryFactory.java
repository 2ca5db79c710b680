package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new BeaconRepository around the Context supplied at that call.
 */
public final class BeaconRepositoryFactory implements c_2 {
  private final f_2 contextProvider;

  public BeaconRepositoryFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconRepository get() {
    return provideBeaconRepository((Context) contextProvider.get());
  }

  public static BeaconRepositoryFactory create(f_2 contextProvider) {
    return new BeaconRepositoryFactory(contextProvider);
  }

  public static BeaconRepository provideBeaconRepository(Context context) {
    return new BeaconRepository(context);
  }
}
