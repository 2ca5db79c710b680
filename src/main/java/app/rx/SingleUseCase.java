/*
 * Contract with one no-argument method returning an RxJava Single.
 */
package app.rx;

import io.reactivex.rxjava3.core.Single;

public interface SingleUseCase {
    Single invoke();
}
