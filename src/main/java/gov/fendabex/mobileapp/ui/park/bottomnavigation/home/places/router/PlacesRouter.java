/*
 * Declares the navigation and outside actions a places screen can request: directions, websites,
 * phone and email, sharing, reviews and ratings, photo galleries, reservations, tours, list
 * management, the map and closing the screen. Every method returns void, so callers get no result
 * back, and any outcome reaches them only through side effects or a callback argument such as the
 * one openDialog takes.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router;

import app.amenities2.ParkImageItem;
import app.amenities2.TimedItem;

import app.map5.MapPin;

import cq.l_2;

import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper;

import java.util.List;

public interface PlacesRouter {

    /**
     * Coordinates arrive as strings, so the implementation does any parsing or range checks.
     */
    void openDirections(String lat, String lng, String name, String parkCode);

    void openWebsite(String url);

    void openPhone(String phone);

    void openPlaceDetails(String name, String favId);

    void openSearch(TimedItem timedItem, PlaceDetailsHelper.PlaceDetailsArgs.PlaceType type, String placeId);

    void openReservation(String id, String uri, String favId);

    void openReview(String id);

    void openShare(String uri);

    void openPlaceList(List items, int position, String openScreenLocation);

    void openAddToList(String parkCode, PlaceData der, MapPin.PinType type);

    void closeScreen();

    void openRating(String parkCode, String brandingImage, int rating);

    void openPhotoGallery(ParkImageItem dataResponse, String parkCode, String placeId);

    void openLink(String uri, String parkCode);

    void openDialog(String id, PlaceDetailsHelper.PlaceDetailsState state, String uri, l_2 onSuccess);

    void openShareSheet(String message, String shareText);

    void openEmail(String email, String subject);

    void openTour(String placeName, String parkCode, ToursDataResponse favId, String categoryId);

    void openMap();
}
