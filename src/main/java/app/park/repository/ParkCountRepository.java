/*
 * Loads a list of TrailEvent values once, as a Single, with no arguments.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Single;

public interface ParkCountRepository {
    public Single<java.util.List<app.trail2.TrailEvent>> loadParkCount();
}
