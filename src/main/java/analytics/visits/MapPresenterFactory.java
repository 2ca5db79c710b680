package analytics.visits;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

public final class MapPresenterFactory implements c_2 {
    private final f_2<AnalyticsTracker> provider;

    public MapPresenterFactory(f_2<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static MapPresenterFactory create(f_2 provider) {
        return new MapPresenterFactory(provider);
    }
    public static EditVisitTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new EditVisitTracker(analyticsTracker);
    }

    @Override
    public EditVisitTracker get() {
        // Each call builds a new EditVisitTracker from whatever tracker the provider returns at
        // that moment.
        return newInstance(this.provider.get());
    }
}
