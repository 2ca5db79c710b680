/*
 * Lends a FragmentActivity to callers without keeping it alive. The WeakReference lets the
 * activity be collected, and on ON_DESTROY the reference is dropped.
 */
package ui.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ActivityHolder(activity: FragmentActivity):
    LifecycleObserver {
    private var activityRef: WeakReference<FragmentActivity>? = WeakReference(activity)

    /**
     * Runs only if this holder was added as an observer of the activity's lifecycle, because the
     * constructor does not register it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        activityRef?.clear()
        activityRef = null
    }

    /**
     * The block is skipped silently once the activity has been destroyed or collected.
     */
    fun withActivity(block: (FragmentActivity) -> Unit) {
        activityRef?.get()?.also { fragmentActivity ->
            block(fragmentActivity)
        }
    }
}
