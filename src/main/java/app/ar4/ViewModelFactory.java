/*
 * Dagger factory that builds a new ArExperiencePresenter on every get(), casting the provider's
 * value to AnalyticsTracker.
 */
package app.ar4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class ViewModelFactory implements Factory {
    private final Provider provider;

    public ViewModelFactory(Provider provider) {
        this.provider = provider;
    }

    public static ViewModelFactory create(Provider provider) {
        return new ViewModelFactory(provider);
    }

    public static ArExperiencePresenter createViewModel(AnalyticsTracker analyticsTracker) {
        return new ArExperiencePresenter(analyticsTracker);
    }

    @Override
    public ArExperiencePresenter get() {
        // Throws ClassCastException when the provider yields anything other than an
        // AnalyticsTracker.
        return createViewModel((AnalyticsTracker) this.provider.get());
    }
}
