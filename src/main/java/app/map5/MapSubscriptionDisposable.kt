/*
 * On dispose, cancels the active map subscription, clears the view model's disposables, nulls the
 * shared cancelable ref and detaches the lifecycle observer.
 */
package app.map5

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mapbox.common.Cancelable
import kotlin.jvm.internal.Ref

class MapSubscriptionDisposable(
    private val viewModel: MapOfflineViewModel,
    private val cancelableRef: Ref.ObjectRef<Cancelable?>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val activeCancelableState: MutableState<Cancelable?>,
) : DisposableEffectResult {
    override fun dispose() {
        // The handle is cancelled before the state is nulled; after that it could no longer be
        // reached.
        getActiveCancelable(activeCancelableState)?.cancel()
        setActiveCancelable(activeCancelableState, null)
        viewModel.clearDisposables()
        cancelableRef.element = null
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
