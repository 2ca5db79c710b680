/*
 * Contract that looks up a string key and yields an RxJava Maybe.
 */
package app.events;

import io.reactivex.rxjava3.core.Maybe;

public interface KeyLookup {
   Maybe lookup(String key);
}
