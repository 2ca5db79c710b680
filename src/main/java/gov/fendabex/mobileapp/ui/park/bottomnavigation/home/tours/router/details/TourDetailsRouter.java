package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse;
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel;

/**
 * Navigation actions for the tour details screen. The Function0 and Function1 arguments are callbacks from
 * the caller, handed on for the implementation to invoke.
 */
public interface TourDetailsRouter {

    void close();

    void openTourStop(String parkCode, String parkName, ToursDataResponse tourId, String stopName, Function0<kotlin.Unit> onSelectImage);

    void openImageViewer(String index, DataParkImageResponse url, int tourName, Function0<kotlin.Unit> onClickShare);

    void openTourShare(String message, String subject, ToursDataResponse tour, Function0<kotlin.Unit> shareText);

    void openFilterDialog(String id, TourDetailsViewModel.InternalState state, String uri, Function1<Boolean, kotlin.Unit> onSuccess);

    void openTourMap(String tourId);
}
