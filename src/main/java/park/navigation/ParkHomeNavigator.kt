/*
 * Starts the park home screen for a park code, or finishes the current activity, through the
 * activity held by a WeakActivityObserver. Each call goes through host.withActivity, which
 * supplies the activity to a private helper.
 */
package park.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import app.lifecycle.WeakActivityObserver

class ParkHomeNavigator(activity: FragmentActivity) : DefaultLifecycleObserver {
    private val host = WeakActivityObserver(activity)
    /**
     * Resolved once, on first launch; it is always NewParkHomeActivity.
     */
    private val activityClass: Class<out Activity> by lazy { resolveActivityClass() }

    fun openParkHome(parkCode: String) = host.withActivity { startParkHomeActivity(parkCode, it) }
    fun closeParkHome() = host.withActivity { finishActivity(it) }

    private fun startParkHomeActivity(parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, activityClass).apply {
            // The park code travels under the literal key "ph-parkCode", so the receiving side
            // must read that same key.
            putExtra("ph-parkCode", parkCode)
        }
        activity.startActivity(intent)
    }

    private fun finishActivity(activity: FragmentActivity) {
        activity.finish()
    }

    companion object {
        private fun resolveActivityClass(): Class<out Activity> {
            return NewParkHomeActivity::class.java
        }
    }

    fun withContext(block: (FragmentActivity) -> Unit) = host.withActivity(block)

}
