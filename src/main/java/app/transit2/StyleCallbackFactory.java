package app.transit2;

import Za.c_2;
import Za.f_2;
import analytics2.AnalyticsTracker;

public final class StyleCallbackFactory implements c_2 {
    private final f_2 delegate;

    public StyleCallbackFactory(f_2 delegate) {
        this.delegate = delegate;
    }

    public static StyleCallbackFactory create(f_2 delegate) {
        return new StyleCallbackFactory(delegate);
    }

    /**
     * Static, so callers can build the tracker without a factory instance.
     */
    public static TransitEngagementTracker newInstance(AnalyticsTracker analytics) {
        return new TransitEngagementTracker(analytics);
    }

    @Override
    public TransitEngagementTracker get() {
        // Each call pulls a fresh AnalyticsTracker from the delegate and builds a new tracker;
        // nothing is cached.
        return newInstance((AnalyticsTracker) this.delegate.get());
    }
}
