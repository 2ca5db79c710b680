package app.polling

import app.resid.PlatformDefaults
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Creates a Maybe that emits [value] on the main thread, or completes empty on error.
 */
fun justOnMainSafely(value: Int = PlatformDefaults.DEFAULT_VALUE): Maybe<Int> {
    // Errors never reach the caller: the Maybe completes empty instead. The value is delivered on
    // the main thread.
    return Single.just(value)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorComplete()
}
