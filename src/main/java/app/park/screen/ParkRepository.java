/*
 * Deletes, loads and refreshes parks as Typed values through RxJava: single and multiple loads
 * return Maybe, so they can finish empty, and refreshParks turns a response plus a full container
 * into a list.
 */
package app.park.screen;

import gov.fendabex.mobileapp.park.data.ParkContainer;
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ParkRepository {
   Completable deletePark(String parkCode);

   Maybe<app.typed.Typed> loadPark(String parkCode);

   Maybe<List<app.typed.Typed>> loadParks(List parkCodes);

   Single<List<app.typed.Typed>> refreshParks(ParksDataResponse response, ParkContainer.Available.Full container);
}
