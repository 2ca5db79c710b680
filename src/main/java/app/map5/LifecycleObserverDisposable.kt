/*
 * Compose effect result that detaches the observer from the owner's lifecycle on dispose; a null
 * observer makes dispose do nothing.
 */
package app.map5

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val observer: LifecycleObserver?,
    private val lifecycleOwner: LifecycleOwner,
) : DisposableEffectResult {
    override fun dispose() {
        observer?.let { lifecycleOwner.lifecycle.removeObserver(it) }
    }
}
