/*
 * Contract for a sync store: token lookup, finding and storing records by key and value, and
 * uploading pending items as an Rx Completable.
 */
package app.offline2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface SyncRepository {

    String getToken(String userId, String resourceId);

    Maybe<?> findRecord(String key, String value);

    void storeRecord(String key, String value, String payload);

    Completable uploadPending(String key, String value, Object items);
}
