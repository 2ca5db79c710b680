/*
 * Supplies a ParkListsPresenterView for FavoriteParksNotificationDetailsPhoneActivity by passing
 * the activity and a ParkFavoriteActions to FavoriteNotifDetailsModule.providePresenter. Both
 * values come from providers held since construction. They are fetched afresh on each get(), and
 * the module then builds the result.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.presenter.ParkListsPresenterView;
import app.evtelor.ParkFavoriteActions;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity;

public final class FavoriteParksDetailsPresenterFactory implements Factory {
    private final FavoriteNotifDetailsModule module;

    private final Provider activityProvider;

    private final Provider actionsProvider;

    public FavoriteParksDetailsPresenterFactory(FavoriteNotifDetailsModule module,
                                                Provider activityProvider,
                                                Provider actionsProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.actionsProvider = actionsProvider;
    }

    public static FavoriteParksDetailsPresenterFactory create(FavoriteNotifDetailsModule module,
                                                              Provider activityProvider,
                                                              Provider actionsProvider) {
        return new FavoriteParksDetailsPresenterFactory(module, activityProvider, actionsProvider);

    }

    /**
     * Static entry point that calls the module directly. A null return from providePresenter
     * becomes a NullPointerException through checkNotNullFromProvides.
     */
    public static ParkListsPresenterView provideFavoriteParksDetailsPresenter(
            FavoriteNotifDetailsModule instance, FavoriteParksNotificationDetailsPhoneActivity activity, ParkFavoriteActions actions) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, actions));
    }

    @Override
    public ParkListsPresenterView get() {
        // Java evaluates arguments left to right, so the activity provider is read before the
        // actions provider. A wrongly typed binding throws ClassCastException here.
        return provideFavoriteParksDetailsPresenter(module, (FavoriteParksNotificationDetailsPhoneActivity) activityProvider.get(), (ParkFavoriteActions) actionsProvider.get());

    }
}
