package app.ar4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new CyvoRixPresenter. The provider must yield an AnalyticsTracker, or the
 * cast throws.
 */
public final class PresenterFactory implements Factory {
    private final Provider provider;

    public PresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(Provider provider) {
        return new PresenterFactory(provider);
    }

    public static CyvoRixPresenter createBinding(AnalyticsTracker analyticsTracker) {
        return new CyvoRixPresenter(analyticsTracker);
    }

    @Override
    public CyvoRixPresenter get() {
        return createBinding((AnalyticsTracker) this.provider.get());
    }
}
