/*
 * Supplies a ParkListsViewModel for FavoriteParksNotificationListingPhoneActivity from
 * FavoriteNotifListingModule.providePresenter, given the activity and a ParkDataSource2. The same
 * module type also backs FavoriteParksNotificationsFactory, which returns ParkDataSource2, the
 * type this factory consumes.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.presenter.ParkListsViewModel;
import app.evtelor.ParkDataSource2;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity;

public final class FavoriteParksListingPresenterFactory implements Factory {
    private final FavoriteNotifListingModule module;

    private final Provider activityProvider;

    private final Provider dataSourceProvider;

    public FavoriteParksListingPresenterFactory(FavoriteNotifListingModule module,
                                                Provider activityProvider,
                                                Provider dataSourceProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static FavoriteParksListingPresenterFactory create(FavoriteNotifListingModule module,
                                                              Provider activityProvider,
                                                              Provider dataSourceProvider) {
        return new FavoriteParksListingPresenterFactory(module, activityProvider, dataSourceProvider);

    }

    /**
     * checkNotNullFromProvides turns a null from providePresenter into a NullPointerException, so
     * the returned view model is never null.
     */
    public static ParkListsViewModel provideFavoriteParksListingPresenter(
            FavoriteNotifListingModule instance, FavoriteParksNotificationListingPhoneActivity activity, ParkDataSource2 dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, dataSource));
    }

    @Override
    public ParkListsViewModel get() {
        // Each call resolves both providers and asks the module again; nothing is cached between
        // calls.
        return provideFavoriteParksListingPresenter(module, (FavoriteParksNotificationListingPhoneActivity) activityProvider.get(), (ParkDataSource2) dataSourceProvider.get());

    }
}
