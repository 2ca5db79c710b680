package app.navigation9;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

/**
 * Builds a new HeaderPresenter on every get() call; nothing is cached.
 */
public final class HeaderPresenterFactory implements c_2 {

    private final f_2 provider;

    public HeaderPresenterFactory(
            f_2 provider
    ) {
        this.provider = provider;
    }

    @Override
    public HeaderPresenter get() {
        // Throws ClassCastException if provider yields anything other than an AnalyticsTracker.
        return newInstance((AnalyticsTracker) provider.get());
    }

    public static HeaderPresenterFactory create(
            f_2 provider
    ) {
        return new HeaderPresenterFactory(provider);
    }

    public static HeaderPresenter newInstance(AnalyticsTracker analyticsTracker) {
        return new HeaderPresenter(analyticsTracker);
    }
}
