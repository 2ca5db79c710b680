/*
 * Single-method contract whose load returns a raw RxJava Single.
 */
package app.home2;

import io.reactivex.rxjava3.core.Single;

public interface SingleSource2 {
    Single load();
}
