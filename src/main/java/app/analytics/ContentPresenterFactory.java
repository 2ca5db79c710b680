/*
 * Builds a MapAnalyticsTracker around an AnalyticsTracker; get fetches the tracker from the stored
 * provider and delegates to the static provide.
 */
package app.analytics;

import dagger.internal.Provider;
import dagger.internal.Factory;

import analytics2.AnalyticsTracker;

public final class ContentPresenterFactory implements Factory {
    private final Provider searchProvider;

    public ContentPresenterFactory(Provider provider) {
        this.searchProvider = provider;
    }

    @Override
    public MapAnalyticsTracker get() {
        return provide((AnalyticsTracker) this.searchProvider.get());
    }

    public static ContentPresenterFactory create(Provider searchProvider) {
        return new ContentPresenterFactory(searchProvider);
    }

    public static MapAnalyticsTracker provide(AnalyticsTracker searchProvider) {
        // Constructs a new tracker on each call, so repeated get calls never share a
        // MapAnalyticsTracker.
        return new MapAnalyticsTracker(searchProvider);
    }
}
