// Stand-in for androidx.datastore:datastore-rxjava3 (not served): Rx wrappers over the real DataStore
// (datastore-core 1.0.0) through kotlinx-coroutines-rx3. Only the members the app calls.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any> internal constructor(
    private val delegateDs: DataStore<T>,
    private val scope: CoroutineScope
) {
    /** The stored data as a Flowable; each update emits the new value. */
    fun data(): Flowable<T> = delegateDs.data.asFlowable(scope.coroutineContext.minusKey(Job))

    /** Atomically transforms the stored data; the Single gives the data as written. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext.minusKey(Job)) {
            delegateDs.updateData { transform.apply(it).await() }
        }
}
