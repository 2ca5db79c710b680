/*
 * Supplies AddVisitTracker objects to Dagger; get reads an AnalyticsTracker from the provider on
 * each call and builds a new AddVisitTracker around it through newInstance.
 */
package analytics.visits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class ParkPresenterFactory implements Factory {
    private final Provider<AnalyticsTracker> provider;

    public ParkPresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    /**
     * The provider is untyped here, so it must yield AnalyticsTracker objects.
     */
    public static ParkPresenterFactory create(Provider provider) {
        return new ParkPresenterFactory(provider);
    }
    public static AddVisitTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new AddVisitTracker(analyticsTracker);
    }

    @Override
    public AddVisitTracker get() {
        return newInstance(this.provider.get());
    }
}
