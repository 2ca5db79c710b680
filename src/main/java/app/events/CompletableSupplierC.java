/*
 * Contract for a no-argument call returning an RxJava Completable.
 */
package app.events;

import io.reactivex.rxjava3.core.Completable;

public interface CompletableSupplierC {
   Completable invoke();
}
