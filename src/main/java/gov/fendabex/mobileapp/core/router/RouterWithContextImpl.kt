/*
 * Holds a context only weakly and passes it to callers' blocks until it is collected or the
 * observed lifecycle is destroyed; after that, every block is silently skipped.
 */
package gov.fendabex.mobileapp.core.router

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class RouterWithContextImpl(context: Context) : LifecycleObserver {
    private var contextRef: WeakReference<Context>? = WeakReference(context)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        contextRef?.clear()
        contextRef = null
    }

    fun withContext(block: (Context) -> Unit) {
        contextRef?.get()?.let { block(it) }
    }
}
