package app.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

/**
 * Weak Activity Lifecycle Observer
 */
class WeakActivityObserver(activity: FragmentActivity) : LifecycleObserver {
    /**
     * Held weakly so this observer never keeps the activity alive; cleared and nulled on destroy.
     */
    private var activityRef: WeakReference<FragmentActivity>? = WeakReference(activity)

    /**
     * Executes the specified closure passing in the activity.
     * @param block {(activity: FragmentActivity) -> Unit} - The closure to execute
     */
    fun withActivity(block: (FragmentActivity) -> Unit) {
        // Does nothing once the activity is collected or destroyed, so the block never receives a
        // dead activity.
        activityRef?.get()?.apply {
            block(this)
        }
    }

    /**
     * Runs only if this observer has been added to the activity's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        activityRef?.clear()
        activityRef = null
    }
}
