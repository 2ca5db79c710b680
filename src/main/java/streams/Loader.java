/*
 * Declares loading by string id, with results emitted through an RxJava Observable.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;

public interface Loader {
    Observable load(String id);
}
