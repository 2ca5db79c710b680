package app.di3;

import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity;
import visits.VisitsListingRouter;

/**
 * This factory holds no module. The router always comes from the shared static
 * VisitsListingModule.instance.
 */
public final class VisitsListingPresenterFactory implements Za.c_2 {
    private final Za.f_2 activityProvider;

    public VisitsListingPresenterFactory(Za.f_2 activityProvider) {
        this.activityProvider = activityProvider;

    }

    public static VisitsListingPresenterFactory create(Za.f_2 activityProvider) {
        return new VisitsListingPresenterFactory(activityProvider);

    }

    public static VisitsListingRouter provideVisitsListingPresenter(VisitsListingActivity activity) {
        // The result of Za.e_2.d is cast to VisitsListingRouter. Any other type throws
        // ClassCastException.
        return (VisitsListingRouter) Za.e_2.d(VisitsListingModule.instance.provideRouter(activity));
    }

    @Override
    public VisitsListingRouter get() {
        return provideVisitsListingPresenter((VisitsListingActivity) activityProvider.get());

    }
}
