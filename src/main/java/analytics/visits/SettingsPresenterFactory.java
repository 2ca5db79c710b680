/*
 * Supplies AllVisitsTracker objects to Dagger; get takes an AnalyticsTracker from the provider and
 * passes it to newInstance, which builds a new AllVisitsTracker per call.
 */
package analytics.visits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class SettingsPresenterFactory implements Factory {
    private final Provider<AnalyticsTracker> provider;

    public SettingsPresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static SettingsPresenterFactory create(Provider provider) {
        return new SettingsPresenterFactory(provider);
    }
    /**
     * Lets callers with a tracker already in hand build one without going through a provider.
     */
    public static AllVisitsTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new AllVisitsTracker(analyticsTracker);
    }

    @Override
    public AllVisitsTracker get() {
        return newInstance(this.provider.get());
    }
}
