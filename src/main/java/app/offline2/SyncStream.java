/*
 * Contract exposing an Rx Observable of LoadState updates for a user.
 */
package app.offline2;

import app.loadstate.LoadState;
import io.reactivex.rxjava3.core.Observable;

public interface SyncStream {

    Observable<LoadState> observeUpdates(Object param, String userId);
}
