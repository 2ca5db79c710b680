/*
 * Supplies a ParkNavigation for TrailDetailsActivity from TrailDetailsModule.providePresenter,
 * taking the activity from its provider whenever get() is called.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity;
import navigation4.ParkNavigation;

public final class TrailDetailsPresenterFactory implements Factory {
    private final TrailDetailsModule module;

    private final Provider activityProvider;

    public TrailDetailsPresenterFactory(TrailDetailsModule module,
                                        Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static TrailDetailsPresenterFactory create(TrailDetailsModule module,
                                                      Provider activityProvider) {
        return new TrailDetailsPresenterFactory(module, activityProvider);

    }

    /**
     * A null result from providePresenter is rejected with NullPointerException by
     * checkNotNullFromProvides.
     */
    public static ParkNavigation provideTrailDetailsPresenter(
            TrailDetailsModule instance, TrailDetailsActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity));
    }

    @Override
    public ParkNavigation get() {
        // Each call asks the module again and keeps nothing. A provider of the wrong type throws
        // ClassCastException.
        return provideTrailDetailsPresenter(module, (TrailDetailsActivity) activityProvider.get());

    }
}
