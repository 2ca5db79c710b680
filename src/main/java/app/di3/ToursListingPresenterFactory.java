/*
 * Supplies a ToursRouter for ToursListingActivity by calling
 * ToursListingModule.provideLifecycleObserver with the activity resolved from its provider on each
 * get().
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.tours.navigation.ToursRouter;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity;

public final class ToursListingPresenterFactory implements Factory {
    private final ToursListingModule module;

    private final Provider activityProvider;

    public ToursListingPresenterFactory(ToursListingModule module,
                                        Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static ToursListingPresenterFactory create(ToursListingModule module,
                                                      Provider activityProvider) {
        return new ToursListingPresenterFactory(module, activityProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideLifecycleObserver returns
     * null, so get() never returns null.
     */
    public static ToursRouter provideToursListingPresenter(
            ToursListingModule instance, ToursListingActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObserver(activity));
    }

    @Override
    public ToursRouter get() {
        // A provider yielding anything but a ToursListingActivity fails here with
        // ClassCastException.
        return provideToursListingPresenter(module, (ToursListingActivity) activityProvider.get());

    }
}
