/*
 * Contract for a no-argument call returning an RxJava Single.
 */
package app.events;

import io.reactivex.rxjava3.core.Single;

public interface SingleSupplier {
   Single invoke();
}
