package analytics2;

import Za.c_2;

import Za.f_2;

/**
 * Each get() builds a new AnalyticsTracker; no instance is kept.
 */
public final class ServiceFactory implements c_2 {

    private final f_2 analytics;

    public ServiceFactory(f_2 analytics) {
        this.analytics = analytics;
    }

    public static ServiceFactory create(f_2 analytics) {
        return new ServiceFactory(analytics);
    }

    public static AnalyticsTracker newInstance(AnalyticsBundleMapper analytics) {
        return new AnalyticsTracker(analytics);
    }

    @Override
    public AnalyticsTracker get() {
        // The value from analytics.get() must be an AnalyticsBundleMapper or the cast throws.
        return newInstance((AnalyticsBundleMapper) analytics.get());
    }
}
