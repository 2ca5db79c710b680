/*
 * Assigns a ParkListsPresenterView into the details activity's presenter field; each call
 * overwrites whatever the field held before.
 */
package app.settings.inject;

import app.data.presenter.ParkListsPresenterView;

import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity;

public abstract class FavoriteParksDetailsInjector {

    public static void injectPresenter(FavoriteParksNotificationDetailsPhoneActivity target, ParkListsPresenterView presenterViewThatInjectsPresenter) {
        target.presenter = presenterViewThatInjectsPresenter;
    }

}
