/*
 * Dagger factory that creates a new ParkEventTracker on every get() call. It asks its injected
 * provider for the AnalyticsTracker at that moment, not when the factory is built. newInstance is
 * the static route for callers that already hold a tracker.
 */
package app.analytics4;

import analytics2.AnalyticsTracker;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class TabStateProvider
implements Factory<ParkEventTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public TabStateProvider(Provider<AnalyticsTracker> provider) {
        this.analyticsTrackerProvider = provider;
    }

    public static TabStateProvider create(Provider<AnalyticsTracker> provider) {
        return new TabStateProvider(provider);
    }

    public static ParkEventTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new ParkEventTracker(analyticsTracker);
    }

    @Override
    public ParkEventTracker get() {
        return TabStateProvider.newInstance(this.analyticsTrackerProvider.get());
    }
}
