/*
 * Provider that builds a new NearbyParksLoader on each get by pulling a location source, a parks
 * DAO and a distance calculator from three wrapped providers.
 */
package app.explore;


import dagger.internal.Provider;
import app.data.dao.ParksDao;
import app.park4.ParkLocationSource;
import app.ui2.DistanceCalculator;

public final class PlanFactory implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;

    /**
     * The three providers are positional: first ParkLocationSource, second ParksDao, third
     * DistanceCalculator; a swapped pair compiles but fails at the casts in get.
     */
    public PlanFactory(Provider provider, Provider provider2, Provider provider3) {
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    public static PlanFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new PlanFactory(provider, provider2, provider3);
    }

    public static NearbyParksLoader newInstance(ParkLocationSource parkLocationSource, ParksDao parksDao, DistanceCalculator distanceCalculator) {
        return new NearbyParksLoader(parkLocationSource, parksDao, distanceCalculator);
    }

    @Override
    public NearbyParksLoader get() {
        // Each delegate is queried once per call, in field order.
        return newInstance((ParkLocationSource) this.first.get(), (ParksDao) this.second.get(), (DistanceCalculator) this.third.get());
    }
}
