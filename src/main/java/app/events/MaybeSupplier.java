/*
 * Contract for a no-argument call returning an RxJava Maybe.
 */
package app.events;

import io.reactivex.rxjava3.core.Maybe;

public interface MaybeSupplier {
   Maybe invoke();
}
