/*
 * Builds an AnalyticsTracker on each get() call by reading the stored provider, casting its value
 * to AnalyticsBundleMapper and passing it to newInstance.
 */
package analytics2;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ServiceFactory implements Factory<AnalyticsTracker> {

    private final Provider analytics;

    public ServiceFactory(Provider analytics) {
        this.analytics = analytics;
    }

    public static ServiceFactory create(Provider analytics) {
        return new ServiceFactory(analytics);
    }

    public static AnalyticsTracker newInstance(AnalyticsBundleMapper analytics) {
        return new AnalyticsTracker(analytics);
    }

    @Override
    public AnalyticsTracker get() {
        // The provider is raw, so a value of another type fails here with ClassCastException, not
        // when the factory is created.
        return newInstance((AnalyticsBundleMapper) analytics.get());
    }
}
