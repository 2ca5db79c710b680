package analytics.visits;

import Za.c_2;
import Za.f_2;

import analytics2.AnalyticsTracker;

public final class SettingsPresenterFactory implements c_2 {
    private final f_2<AnalyticsTracker> provider;

    public SettingsPresenterFactory(f_2<AnalyticsTracker> provider) {
        this.provider = provider;
    }
    public static SettingsPresenterFactory create(f_2 provider) {
        return new SettingsPresenterFactory(provider);
    }
    public static AllVisitsTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new AllVisitsTracker(analyticsTracker);
    }

    @Override
    public AllVisitsTracker get() {
        // A fresh AllVisitsTracker per call; the provider is asked for its tracker only here,
        // never in the constructor.
        return newInstance(this.provider.get());
    }
}
