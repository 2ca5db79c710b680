/*
 * Assigns a ParkListsViewModel into the listing activity's presenter field, replacing any earlier
 * value on each call.
 */
package app.settings.inject;

import app.data.presenter.ParkListsViewModel;

import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity;

public abstract class FavoriteParksListingInjector {

    public static void injectPresenter(FavoriteParksNotificationListingPhoneActivity target, ParkListsViewModel presenterViewThatInjectsPresenter) {
        target.presenter = presenterViewThatInjectsPresenter;
    }

}
