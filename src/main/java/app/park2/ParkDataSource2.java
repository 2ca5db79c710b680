/*
 * Reactive contract for park data: the two find methods return Maybe, which can complete with no
 * value, reads and updates return Single, and the two clear methods return Completable, signalling
 * only completion or error.
 */
package app.park2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface ParkDataSource2 {
    Maybe<IemLinkSearchResult> findParkDetail(String parkCode);

    Maybe<IemLinkSearchResult> findParkSummary(String parkCode);

    Completable clearCache();

    Single<java.util.List<IemParkShortcut>> loadParks();

    Single<IemPark> getPark(String id);

    Completable clearFavorites();

    Single<IemRooms> saveParkVisit(String token, String value);

    Single<java.util.List<IemRoomExhibit>> updateParkRating(String parkCode, String rating);
}
