package analytics.visits;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

public final class ProfilePresenterFactory implements c_2 {
    private final f_2<AnalyticsTracker> provider;

    public ProfilePresenterFactory(f_2<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static ProfilePresenterFactory create(f_2 provider) {
        return new ProfilePresenterFactory(provider);
    }
    public static VisitDetailsTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new VisitDetailsTracker(analyticsTracker);
    }

    @Override
    public VisitDetailsTracker get() {
        // Each call builds a new VisitDetailsTracker; the tracker is fetched from the provider
        // now, not at construction.
        return newInstance(this.provider.get());
    }
}
