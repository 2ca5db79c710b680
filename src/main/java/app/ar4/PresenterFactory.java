package app.ar4;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new CyvoRixPresenter. The provider must yield an AnalyticsTracker, or the
 * cast throws.
 */
public final class PresenterFactory implements c_2 {
    private final f_2 provider;

    public PresenterFactory(f_2 provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(f_2 provider) {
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
