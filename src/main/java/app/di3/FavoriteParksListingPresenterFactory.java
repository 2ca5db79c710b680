package app.di3;

import app.data.presenter.ParkListsViewModel;
import app.evtelor.ParkDataSource2;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity;

/**
 * Supplies a ParkListsViewModel from FavoriteNotifListingModule.providePresenter. It is given the
 * listing activity and a ParkDataSource2, the type that FavoriteParksNotificationsFactory
 * produces.
 */
public final class FavoriteParksListingPresenterFactory implements Za.c_2 {
    private final FavoriteNotifListingModule module;

    private final Za.f_2 activityProvider;

    private final Za.f_2 dataSourceProvider;

    /**
     * Both providers share one type. Swapping them compiles, but get() then throws
     * ClassCastException.
     */
    public FavoriteParksListingPresenterFactory(FavoriteNotifListingModule module,
                                                Za.f_2 activityProvider,
                                                Za.f_2 dataSourceProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static FavoriteParksListingPresenterFactory create(FavoriteNotifListingModule module,
                                                              Za.f_2 activityProvider,
                                                              Za.f_2 dataSourceProvider) {
        return new FavoriteParksListingPresenterFactory(module, activityProvider, dataSourceProvider);

    }

    public static ParkListsViewModel provideFavoriteParksListingPresenter(
            FavoriteNotifListingModule instance, FavoriteParksNotificationListingPhoneActivity activity, ParkDataSource2 dataSource) {
        // The cast throws ClassCastException unless Za.e_2.d returns a ParkListsViewModel.
        return (ParkListsViewModel) Za.e_2.d(instance.providePresenter(activity, dataSource));
    }

    @Override
    public ParkListsViewModel get() {
        return provideFavoriteParksListingPresenter(module, (FavoriteParksNotificationListingPhoneActivity) activityProvider.get(), (ParkDataSource2) dataSourceProvider.get());

    }
}
