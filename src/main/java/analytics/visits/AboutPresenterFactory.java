/*
 * Supplies VisitEventLogger objects to Dagger: get asks the held provider for an AnalyticsTracker
 * and hands it to newInstance, so every get call builds a new logger.
 */
package analytics.visits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class AboutPresenterFactory implements Factory {
    private final Provider<AnalyticsTracker> provider;

    public AboutPresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    /**
     * The untyped provider must yield AnalyticsTracker objects for get to work.
     */
    public static AboutPresenterFactory create(Provider provider) {
        return new AboutPresenterFactory(provider);
    }
    public static VisitEventLogger newInstance(AnalyticsTracker analyticsTracker) {
        return new VisitEventLogger(analyticsTracker);
    }

    @Override
    public VisitEventLogger get() {
        return newInstance(this.provider.get());
    }
}
