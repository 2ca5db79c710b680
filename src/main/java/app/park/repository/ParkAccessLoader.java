/*
 * Loads access data for a park code as a Single, passing a boolean flag through.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Single;

public interface ParkAccessLoader {
    public Single loadAccess(String parkCode, boolean enabled);
}
