/*
 * Creates a WidgetAnalyticsLogger on each get() call from the AnalyticsTracker that the stored
 * provider supplies.
 */
package app.factory5;

import dagger.internal.Factory;

import dagger.internal.Provider;

import analytics2.AnalyticsTracker;

public final class ProviderFactory implements Factory {

    private final Provider repository;

    public ProviderFactory(Provider repository) {
        this.repository = repository;
    }

    /**
     * The parameter is named prefs, but it is the same provider that get() later reads as the
     * tracker source.
     */
    public static ProviderFactory create(Provider prefs) {
        return new ProviderFactory(prefs);
    }

    public static WidgetAnalyticsLogger newInstance(AnalyticsTracker repository) {
        return new WidgetAnalyticsLogger(repository);
    }

    @Override
    public WidgetAnalyticsLogger get() {
        return newInstance((AnalyticsTracker) repository.get());
    }
}
