/*
 * Contract looking up a park by code, returned as a raw Maybe.
 */
package app.park;

import io.reactivex.rxjava3.core.Maybe;

public interface ParkLookup {

    Maybe findPark(String code);
}
