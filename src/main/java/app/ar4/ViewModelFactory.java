package app.ar4;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new ArExperiencePresenter. The provider must yield an AnalyticsTracker, or
 * the cast throws.
 */
public final class ViewModelFactory implements c_2 {
    private final f_2 provider;

    public ViewModelFactory(f_2 provider) {
        this.provider = provider;
    }

    public static ViewModelFactory create(f_2 provider) {
        return new ViewModelFactory(provider);
    }

    public static ArExperiencePresenter createViewModel(AnalyticsTracker analyticsTracker) {
        return new ArExperiencePresenter(analyticsTracker);
    }

    @Override
    public ArExperiencePresenter get() {
        return createViewModel((AnalyticsTracker) this.provider.get());
    }
}
