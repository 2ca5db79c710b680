package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details;

import cq.l_2;

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse;
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel;

/**
 * Navigation actions for the tour details screen. The cq.a_2 and l_2 arguments are callbacks from
 * the caller, handed on for the implementation to invoke.
 */
public interface TourDetailsRouter {

    void close();

    void openTourStop(String parkCode, String parkName, ToursDataResponse tourId, String stopName, cq.a_2 onSelectImage);

    void openImageViewer(String index, DataParkImageResponse url, int tourName, cq.a_2 onClickShare);

    void openTourShare(String message, String subject, ToursDataResponse tour, cq.a_2 shareText);

    void openFilterDialog(String id, TourDetailsViewModel.InternalState state, String uri, l_2 onSuccess);

    void openTourMap(String tourId);
}
