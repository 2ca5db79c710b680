package app.factory5;

import Za.c_2;

import Za.f_2;

import analytics2.AnalyticsTracker;

/**
 * Each get() builds a new WidgetAnalyticsLogger; nothing is cached here.
 */
public final class ProviderFactory implements c_2 {

    private final f_2 repository;

    public ProviderFactory(f_2 repository) {
        this.repository = repository;
    }

    public static ProviderFactory create(f_2 prefs) {
        return new ProviderFactory(prefs);
    }

    public static WidgetAnalyticsLogger newInstance(AnalyticsTracker repository) {
        return new WidgetAnalyticsLogger(repository);
    }

    @Override
    public WidgetAnalyticsLogger get() {
        // The value from repository.get() must be an AnalyticsTracker or this cast throws
        // ClassCastException.
        return newInstance((AnalyticsTracker) repository.get());
    }
}
