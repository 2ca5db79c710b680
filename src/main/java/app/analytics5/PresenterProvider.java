/*
 * Dagger factory that builds a new SavedListAnalytics on every get(), reading the AnalyticsTracker
 * from the wrapped provider each time. newPresenter builds one directly from a tracker.
 */
package app.analytics5;

import analytics2.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterProvider implements Factory {
    private final Provider delegateProvider;

    public PresenterProvider(Provider delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static PresenterProvider create(Provider delegateProvider) {
        return new PresenterProvider(delegateProvider);
    }

    public static SavedListAnalytics newPresenter(AnalyticsTracker tracker) {
        return new SavedListAnalytics(tracker);
    }

    @Override
    public SavedListAnalytics get() {
        return newPresenter((AnalyticsTracker) delegateProvider.get());
    }
}
