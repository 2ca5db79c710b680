/*
 * Turns any error into an empty tile list, so a failed page-tile stream still emits a value.
 */
package app.park3

import app.typed.Typed
import io.reactivex.rxjava3.functions.Function

internal object EmptyListOnError : Function<Throwable, List<Typed>> {
    override fun apply(throwable: Throwable): List<Typed> = emptyList()
}
