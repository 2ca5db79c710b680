package gov.fendabex.mobileapp.data.repository.parks.trails;

import Za.c_2;
import Za.f_2;

import app.network.NpsApi;

/**
 * Creates a TrailEventsRemoteRepository around NpsApi. Each get() returns a new repository built
 * from the client provider's current value.
 */
public final class TrailRemoteSourceFactory implements c_2<TrailEventsRemoteRepository> {
  private final f_2<NpsApi> clientProvider;

  public TrailRemoteSourceFactory(f_2<NpsApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TrailEventsRemoteRepository get() {
    return newInstance(clientProvider.get());
  }

  public static TrailRemoteSourceFactory create(f_2<NpsApi> clientProvider) {
    return new TrailRemoteSourceFactory(clientProvider);
  }

  public static TrailEventsRemoteRepository newInstance(NpsApi clientProvider) {
    return new TrailEventsRemoteRepository(clientProvider);
  }
}
