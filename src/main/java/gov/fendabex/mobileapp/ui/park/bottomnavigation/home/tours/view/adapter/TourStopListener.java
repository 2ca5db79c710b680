/*
 * Callback interface that delivers four load states, a chosen Tour.Stop.Place, and float zoom and
 * rotation levels to its implementer.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour;

public interface TourStopListener {
    void onLoading();

    void onLoaded();

    void onEmpty();

    void onError();

    void onPlaceSelected(Tour.Stop.Place place);

    void onZoomChanged(float level);

    void onRotationChanged(float level);
}
