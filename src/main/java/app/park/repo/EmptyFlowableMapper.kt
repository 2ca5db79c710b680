package app.park.repo

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * Maps a [Throwable] to an empty [io.reactivex.rxjava3.core.Flowable], dropping
 * the error.
 */
internal object EmptyFlowableMapper : Function<Throwable, Publisher<Any>> {

    /**
     * Any error becomes completion with no items, so downstream never sees onError.
     */
    @Throws(Throwable::class)
    override fun apply(it: Throwable): Publisher<Any> = Flowable.empty()
}
