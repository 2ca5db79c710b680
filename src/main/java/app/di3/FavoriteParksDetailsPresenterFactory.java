package app.di3;

import app.data.presenter.ParkListsPresenterView;
import app.evtelor.ParkFavoriteActions;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity;

/**
 * Supplies a ParkListsPresenterView from FavoriteNotifDetailsModule.providePresenter, given the
 * FavoriteParksNotificationDetailsPhoneActivity and ParkFavoriteActions.
 */
public final class FavoriteParksDetailsPresenterFactory implements Za.c_2 {
    private final FavoriteNotifDetailsModule module;

    private final Za.f_2 activityProvider;

    private final Za.f_2 actionsProvider;

    /**
     * Both providers share one type. Swapping them compiles, but get() then throws
     * ClassCastException.
     */
    public FavoriteParksDetailsPresenterFactory(FavoriteNotifDetailsModule module,
                                                Za.f_2 activityProvider,
                                                Za.f_2 actionsProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.actionsProvider = actionsProvider;
    }

    public static FavoriteParksDetailsPresenterFactory create(FavoriteNotifDetailsModule module,
                                                              Za.f_2 activityProvider,
                                                              Za.f_2 actionsProvider) {
        return new FavoriteParksDetailsPresenterFactory(module, activityProvider, actionsProvider);

    }

    public static ParkListsPresenterView provideFavoriteParksDetailsPresenter(
            FavoriteNotifDetailsModule instance, FavoriteParksNotificationDetailsPhoneActivity activity, ParkFavoriteActions actions) {
        // ClassCastException is thrown unless Za.e_2.d returns a ParkListsPresenterView.
        return (ParkListsPresenterView) Za.e_2.d(instance.providePresenter(activity, actions));
    }

    @Override
    public ParkListsPresenterView get() {
        // On each call the activity is fetched before the actions.
        return provideFavoriteParksDetailsPresenter(module, (FavoriteParksNotificationDetailsPhoneActivity) activityProvider.get(), (ParkFavoriteActions) actionsProvider.get());

    }
}
