/*
 * Supplies a ParkListsState for FavoriteParksNotificationListingTabActivity by calling
 * FavoriteNotifTabModule.providePresenter with the activity and a ParkFavoriteRepository. The two
 * providers are read only inside get(), on each call, and the module result is checked for null
 * before it is returned.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.presenter.ParkListsState;
import app.evtelor.ParkFavoriteRepository;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity;

public final class FavoriteParksTabPresenterFactory implements Factory {
    private final FavoriteNotifTabModule module;

    private final Provider activityProvider;

    private final Provider repositoryProvider;

    public FavoriteParksTabPresenterFactory(FavoriteNotifTabModule module,
                                            Provider activityProvider,
                                            Provider repositoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static FavoriteParksTabPresenterFactory create(FavoriteNotifTabModule module,
                                                          Provider activityProvider,
                                                          Provider repositoryProvider) {
        return new FavoriteParksTabPresenterFactory(module, activityProvider, repositoryProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so this
     * never returns null.
     */
    public static ParkListsState provideFavoriteParksTabPresenter(
            FavoriteNotifTabModule instance, FavoriteParksNotificationListingTabActivity activity, ParkFavoriteRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, repository));
    }

    @Override
    public ParkListsState get() {
        // The casts fix the argument types; a provider bound to another type fails here with
        // ClassCastException.
        return provideFavoriteParksTabPresenter(module, (FavoriteParksNotificationListingTabActivity) activityProvider.get(), (ParkFavoriteRepository) repositoryProvider.get());

    }
}
