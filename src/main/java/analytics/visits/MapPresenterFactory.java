/*
 * Supplies EditVisitTracker objects to Dagger: get fetches an AnalyticsTracker from the stored
 * provider and passes it to newInstance, which constructs a fresh tracker on each call.
 */
package analytics.visits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class MapPresenterFactory implements Factory {
    private final Provider<AnalyticsTracker> provider;

    public MapPresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static MapPresenterFactory create(Provider provider) {
        return new MapPresenterFactory(provider);
    }
    /**
     * Static path for callers that already hold an AnalyticsTracker and skip the provider.
     */
    public static EditVisitTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new EditVisitTracker(analyticsTracker);
    }

    @Override
    public EditVisitTracker get() {
        return newInstance(this.provider.get());
    }
}
