package app.analytics;

import analytics2.AnalyticsTracker;

/**
 * Builds a MapAnalyticsTracker from the AnalyticsTracker its provider yields.
 */
public final class ContentPresenterFactory implements Za.c_2 {
    private final Za.f_2 searchProvider;

    public ContentPresenterFactory(Za.f_2 provider) {
        this.searchProvider = provider;
    }

    @Override
    public MapAnalyticsTracker get() {
        // Queries the provider on every call; the cast fails if another type comes back.
        return provide((AnalyticsTracker) this.searchProvider.get());
    }

    public static ContentPresenterFactory create(Za.f_2 searchProvider) {
        return new ContentPresenterFactory(searchProvider);
    }

    public static MapAnalyticsTracker provide(AnalyticsTracker searchProvider) {
        return new MapAnalyticsTracker(searchProvider);
    }
}
