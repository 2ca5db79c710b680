/*
 * Contract persisting a ParksDataResponse, with completion reported as a Completable.
 */
package app.park;

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse;

import io.reactivex.rxjava3.core.Completable;

public interface ParkDataSaver {
    Completable saveParks(ParksDataResponse parks);
}
