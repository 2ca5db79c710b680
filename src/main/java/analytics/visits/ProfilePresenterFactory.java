/*
 * Supplies VisitDetailsTracker objects to Dagger: each get call resolves an AnalyticsTracker from
 * the provider and wraps it in a new VisitDetailsTracker through newInstance.
 */
package analytics.visits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class ProfilePresenterFactory implements Factory {
    /**
     * Read anew on every get, so the tracker is whatever this provider returns at that moment.
     */
    private final Provider<AnalyticsTracker> provider;

    public ProfilePresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static ProfilePresenterFactory create(Provider provider) {
        return new ProfilePresenterFactory(provider);
    }
    public static VisitDetailsTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new VisitDetailsTracker(analyticsTracker);
    }

    @Override
    public VisitDetailsTracker get() {
        return newInstance(this.provider.get());
    }
}
