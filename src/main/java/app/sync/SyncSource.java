package app.sync;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The Single and Completable types are raw, so callers must cast the emitted item themselves.
 */
public interface SyncSource {
   Single fetchDetails();

   Single fetchSummary();

   Completable upload(byte[] data);
}
