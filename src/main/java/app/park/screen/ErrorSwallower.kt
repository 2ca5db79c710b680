/*
 * RxJava error consumer whose accept discards every Throwable without taking any action.
 */
package app.park.screen

import io.reactivex.rxjava3.functions.Consumer

object ErrorSwallower : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
