package analytics.visits;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

public final class ParkPresenterFactory implements c_2 {
    private final f_2<AnalyticsTracker> provider;

    public ParkPresenterFactory(f_2<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static ParkPresenterFactory create(f_2 provider) {
        return new ParkPresenterFactory(provider);
    }
    public static AddVisitTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new AddVisitTracker(analyticsTracker);
    }

    @Override
    public AddVisitTracker get() {
        // The tracker is fetched from the provider on each call, so every get returns a new
        // AddVisitTracker.
        return newInstance(this.provider.get());
    }
}
