/*
 * Consumer that turns a completion signal into a success callback carrying a shared list.
 */
package app.park.repo

import callbacks.ResultCallback
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * On each [Unit], delivers `callback.onSuccess` with the captured
 * [CopyOnWriteArrayList].
 */
internal class CopyListForwarder(
    private val callback: ResultCallback<Any?>,
    private val list: CopyOnWriteArrayList<Any?>,
) : Consumer<Unit> {

    @Throws(Throwable::class)
    override fun accept(t: Unit) {
        // The same list instance is passed rather than a copy, so the callback sees whatever it
        // holds when it reads it.
        callback.onSuccess(list)
    }
}
