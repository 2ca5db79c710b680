/*
 * Builds a SearchAnalyticsTracker around an AnalyticsTracker; get fetches the tracker from the
 * stored provider and delegates to the static provide.
 */
package app.analytics;

import dagger.internal.Provider;
import dagger.internal.Factory;

import analytics2.AnalyticsTracker;

public final class AlertPresenterFactory implements Factory {
    private final Provider alertProvider;

    public AlertPresenterFactory(Provider provider) {
        this.alertProvider = provider;
    }

    @Override
    public SearchAnalyticsTracker get() {
        // The provider is raw, so the cast raises ClassCastException if it is bound to anything
        // but an AnalyticsTracker.
        return provide((AnalyticsTracker) this.alertProvider.get());
    }

    public static AlertPresenterFactory create(Provider alertProvider) {
        return new AlertPresenterFactory(alertProvider);
    }

    public static SearchAnalyticsTracker provide(AnalyticsTracker alertProvider) {
        return new SearchAnalyticsTracker(alertProvider);
    }
}
