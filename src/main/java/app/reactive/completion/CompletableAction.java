/*
 * A single-method action that returns an RxJava Completable to run work.
 */
package app.reactive.completion;

import io.reactivex.rxjava3.core.Completable;

public interface CompletableAction {
    Completable run();
}
