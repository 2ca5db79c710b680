/*
 * Dagger factory that produces a HeaderPresenter from an AnalyticsTracker. The constructor and
 * create only keep the provider. Each get() call reads it, casts the value to AnalyticsTracker and
 * builds a new HeaderPresenter through newInstance.
 */
package app.navigation9;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class HeaderPresenterFactory implements Factory {

    private final Provider provider;

    public HeaderPresenterFactory(
            Provider provider
    ) {
        this.provider = provider;
    }

    @Override
    public HeaderPresenter get() {
        return newInstance((AnalyticsTracker) provider.get());
    }

    public static HeaderPresenterFactory create(
            Provider provider
    ) {
        return new HeaderPresenterFactory(provider);
    }

    public static HeaderPresenter newInstance(AnalyticsTracker analyticsTracker) {
        return new HeaderPresenter(analyticsTracker);
    }
}
