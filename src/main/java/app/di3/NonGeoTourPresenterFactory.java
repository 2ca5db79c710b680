/*
 * Supplies an AnalyticsTracker, imported from the analytics package, by passing NonGeoTourActivity
 * to NonGeoTourModule.providePresenter each time get() runs.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics.AnalyticsTracker;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity;

public final class NonGeoTourPresenterFactory implements Factory {
    private final NonGeoTourModule module;

    private final Provider activityProvider;

    public NonGeoTourPresenterFactory(NonGeoTourModule module,
                                      Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static NonGeoTourPresenterFactory create(NonGeoTourModule module,
                                                    Provider activityProvider) {
        return new NonGeoTourPresenterFactory(module, activityProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException when providePresenter returns null.
     */
    public static AnalyticsTracker provideNonGeoTourPresenter(
            NonGeoTourModule instance, NonGeoTourActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity));
    }

    @Override
    public AnalyticsTracker get() {
        // The activity provider must yield a NonGeoTourActivity, or the cast throws
        // ClassCastException.
        return provideNonGeoTourPresenter(module, (NonGeoTourActivity) activityProvider.get());

    }
}
