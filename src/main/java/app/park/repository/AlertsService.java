/*
 * Contract for fetching a park's alerts by park code as one RxJava Single.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Single;

public interface AlertsService {
    public Single getAlerts(String parkCode);
}
