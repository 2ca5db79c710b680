package analytics.visits;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

public final class AboutPresenterFactory implements c_2 {
    private final f_2<AnalyticsTracker> provider;

    public AboutPresenterFactory(f_2<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static AboutPresenterFactory create(f_2 provider) {
        return new AboutPresenterFactory(provider);
    }
    public static VisitEventLogger newInstance(AnalyticsTracker analyticsTracker) {
        return new VisitEventLogger(analyticsTracker);
    }

    @Override
    public VisitEventLogger get() {
        // Returns a new VisitEventLogger each time, built from the tracker the provider supplies
        // at call time.
        return newInstance(this.provider.get());
    }
}
