/*
 * Turns callback results from the featured parks screen into navigation. Completion finishes the
 * screen, while an error opens the park home screen for the given park code. Every action goes
 * through runInActivity, which passes the work to an ActivityHolder built from the activity given
 * to the constructor.
 */
package featured.parks

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.core.callbacks.Callback
import ui.lifecycle.ActivityHolder
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity

class ParkNavigator(activity: FeaturedParksActivity) : Callback, DefaultLifecycleObserver {

    private val contextHost = ActivityHolder(activity)

    override fun onComplete() {
       runInActivity { activity ->
            finishActivity(activity)
       }
    }

    /**
     * Unlike completion, an error does not finish this screen; it starts the park home screen
     * instead.
     */
    override fun onError(parkCode: String) {
        runInActivity { activity ->
            openParkHome(parkCode, activity)
        }
    }

    /**
     * Runs [block] with the held [FragmentActivity].
     */
    fun runInActivity(block: (FragmentActivity) -> Unit) {
        contextHost.withActivity(block)
    }

    private fun finishActivity(activity: FragmentActivity) {
        activity.finish()
    }

    private fun openParkHome(parkCode: String, activity: FragmentActivity) {
        runInActivity { a ->
            startParkHome(parkCode, a)
        }
    }

    private fun startParkHome(parkCode: String, activity: FragmentActivity) {
        val intent = Intent(activity, NewParkHomeActivity::class.java)
        // The park code is sent to the park home screen under the "ph-parkCode" extra key.
        intent.putExtra("ph-parkCode", parkCode)
        activity.startActivity(intent)
    }
}
