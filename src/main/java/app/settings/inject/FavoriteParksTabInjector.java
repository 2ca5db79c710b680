/*
 * Stores a ParkListsState as the tab activity's presenter, overwriting any earlier value.
 */
package app.settings.inject;

import app.data.presenter.ParkListsState;

import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity;

public abstract class FavoriteParksTabInjector {

    public static void injectPresenter(FavoriteParksNotificationListingTabActivity target, ParkListsState state) {
        target.presenter = state;
    }

}
