/*
 * Contract resolving a park code to a Boolean emitted through a Maybe.
 */
package app.park;

import io.reactivex.rxjava3.core.Maybe;

public interface ParkCodeLookup {
    Maybe<Boolean> findByCode(String parkCode);
}
