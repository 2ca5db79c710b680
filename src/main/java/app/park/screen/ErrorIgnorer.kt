/*
 * RxJava error consumer that accepts any Throwable and does nothing with it.
 */
package app.park.screen

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
