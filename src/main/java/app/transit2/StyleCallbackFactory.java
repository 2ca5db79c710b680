/*
 * Dagger factory for TransitEngagementTracker: get() takes an AnalyticsTracker from the delegate
 * Provider, casts it, and passes it to newInstance, so each call builds a new tracker. newInstance
 * is static, so a tracker can also be built from an AnalyticsTracker without a factory.
 */
package app.transit2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics2.AnalyticsTracker;

public final class StyleCallbackFactory implements Factory {
    private final Provider delegate;

    public StyleCallbackFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static StyleCallbackFactory create(Provider delegate) {
        return new StyleCallbackFactory(delegate);
    }

    public static TransitEngagementTracker newInstance(AnalyticsTracker analytics) {
        return new TransitEngagementTracker(analytics);
    }

    @Override
    public TransitEngagementTracker get() {
        return newInstance((AnalyticsTracker) this.delegate.get());
    }
}
