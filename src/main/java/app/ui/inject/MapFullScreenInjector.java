/*
 * Performs member injection by writing the given ParkDetailContract into the presenter field of an
 * existing MapFullScreenActivity; the abstract class only holds this static helper.
 */
package app.ui.inject;

import app.park.detail.ParkDetailContract;

import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity;

public abstract class MapFullScreenInjector {

    public static void injectPresenter(MapFullScreenActivity instance, ParkDetailContract presenter) {
        instance.presenter = presenter;
    }
}
