/*
 * Supplies a VisitsListingRouter for VisitsListingActivity through the static Companion of
 * VisitsListingModule, with the activity taken from a single provider.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity;
import visits.VisitsListingRouter;

/**
 * This factory holds no module. The router always comes from the companion
 * object of VisitsListingModule.
 */
public final class VisitsListingPresenterFactory implements Factory {
    private final Provider activityProvider;

    public VisitsListingPresenterFactory(Provider activityProvider) {
        this.activityProvider = activityProvider;

    }

    public static VisitsListingPresenterFactory create(Provider activityProvider) {
        return new VisitsListingPresenterFactory(activityProvider);

    }

    /**
     * Takes no module argument. checkNotNullFromProvides throws NullPointerException on null, and
     * the cast throws ClassCastException if providePresenter returns another type.
     */
    public static VisitsListingRouter provideVisitsListingPresenter(VisitsListingActivity activity) {
        return (VisitsListingRouter) Preconditions.checkNotNullFromProvides(VisitsListingModule.Companion.providePresenter(activity));
    }

    @Override
    public VisitsListingRouter get() {
        // Each call resolves the activity and calls the Companion again.
        return provideVisitsListingPresenter((VisitsListingActivity) activityProvider.get());

    }
}
