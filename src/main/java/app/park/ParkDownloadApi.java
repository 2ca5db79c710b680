/*
 * Contract starting a park download, with completion signalled as an Rx Completable.
 */
package app.park;

import io.reactivex.rxjava3.core.Completable;

public interface ParkDownloadApi {

    Completable downloadPark(String s, String parkCode, String destination, String url);
}
