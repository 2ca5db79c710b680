/*
 * Saves parks data as a Completable, which signals only success or error, and reads saved parks
 * back as a Single.
 */
package app.park.repository;

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ParkSyncRepository {
    public Completable saveParks(ParksDataResponse parksData);

    public Single loadSavedParks();
}
