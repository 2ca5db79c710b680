package app.analytics;

import analytics2.AnalyticsTracker;

/**
 * Builds a SearchAnalyticsTracker from the AnalyticsTracker its provider yields.
 */
public final class AlertPresenterFactory implements Za.c_2 {
    private final Za.f_2 alertProvider;

    public AlertPresenterFactory(Za.f_2 provider) {
        this.alertProvider = provider;
    }

    @Override
    public SearchAnalyticsTracker get() {
        // Queries the provider on every call; the cast fails if another type comes back.
        return provide((AnalyticsTracker) this.alertProvider.get());
    }

    public static AlertPresenterFactory create(Za.f_2 alertProvider) {
        return new AlertPresenterFactory(alertProvider);
    }

    public static SearchAnalyticsTracker provide(AnalyticsTracker alertProvider) {
        return new SearchAnalyticsTracker(alertProvider);
    }
}
