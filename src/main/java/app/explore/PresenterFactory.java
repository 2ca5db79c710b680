/*
 * Provider that creates a new ParkEventsUseCase on each get from an events-by-date source and a
 * park visits API taken from two wrapped providers.
 */
package app.explore;


import dagger.internal.Provider;
import app.events2.EventsByDateSource;
import app.park.repository.ParkVisitsApi;

public final class PresenterFactory implements Provider {
    private final Provider first;
    private final Provider second;

    /**
     * The first provider must supply EventsByDateSource and the second ParkVisitsApi; the casts in
     * get depend on this order.
     */
    public PresenterFactory(Provider provider, Provider provider2) {
        this.first = provider;
        this.second = provider2;
    }

    public static PresenterFactory create(Provider provider, Provider provider2) {
        return new PresenterFactory(provider, provider2);
    }

    public static ParkEventsUseCase newInstance(EventsByDateSource eventsByDateSource, ParkVisitsApi parkVisitsApi) {
        return new ParkEventsUseCase(eventsByDateSource, parkVisitsApi);
    }

    @Override
    public ParkEventsUseCase get() {
        return newInstance((EventsByDateSource) this.first.get(), (ParkVisitsApi) this.second.get());
    }
}
