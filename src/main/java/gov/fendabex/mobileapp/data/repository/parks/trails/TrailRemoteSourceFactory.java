/*
 * Dagger factory for TrailEventsRemoteRepository. Each get() call takes an NpsApi from the single
 * provider and passes it to newInstance, which constructs a new remote repository. create() only
 * stores the provider and does not call it.
 */
package gov.fendabex.mobileapp.data.repository.parks.trails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.NpsApi;

public final class TrailRemoteSourceFactory implements Factory<TrailEventsRemoteRepository> {
  private final Provider<NpsApi> clientProvider;

  public TrailRemoteSourceFactory(Provider<NpsApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TrailEventsRemoteRepository get() {
    return newInstance(clientProvider.get());
  }

  public static TrailRemoteSourceFactory create(Provider<NpsApi> clientProvider) {
    return new TrailRemoteSourceFactory(clientProvider);
  }

  public static TrailEventsRemoteRepository newInstance(NpsApi clientProvider) {
    return new TrailEventsRemoteRepository(clientProvider);
  }
}
