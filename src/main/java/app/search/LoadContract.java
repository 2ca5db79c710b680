/*
 * Declares one asynchronous load, returned as an RxJava Single, with a refresh flag.
 */
package app.search;

import io.reactivex.rxjava3.core.Single;

public interface LoadContract {
    Single load(boolean refresh);
}
