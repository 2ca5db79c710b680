package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.events2.EventsByDateSource;
import app.park.repository.ParkVisitsApi;

public final class PresenterFactory implements Provider {
    private final Provider2 first;
    private final Provider2 second;

    public PresenterFactory(Provider2 provider, Provider2 provider2) {
        this.first = provider;
        this.second = provider2;
    }

    public static PresenterFactory create(Provider2 provider, Provider2 provider2) {
        return new PresenterFactory(provider, provider2);
    }

    public static ParkEventsUseCase newInstance(EventsByDateSource eventsByDateSource, ParkVisitsApi parkVisitsApi) {
        return new ParkEventsUseCase(eventsByDateSource, parkVisitsApi);
    }

    /**
     * Creates a new ParkEventsUseCase per call. The first provider supplies events by date, the
     * second supplies park visits; order matters for the casts.
     */
    @Override
    public ParkEventsUseCase get() {
        return newInstance((EventsByDateSource) this.first.get(), (ParkVisitsApi) this.second.get());
    }
}
