/*
 * Turns the picker screen's view callbacks into actions on an activity: finishing it, showing the
 * ElleRo bottom sheet for a layer, or launching the AR viewer at a site index for a park. Each
 * callback wraps its action in a block and passes it through runInContext to the ActivityHolder
 * built from the constructor's activity. That means every action runs against whatever activity
 * the holder's withActivity supplies.
 */
package park.cyvorix

import app.zenvolio.ArLauncher
import app.ellero.ElleRoBottomSheetFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity
import ui.lifecycle.ActivityHolder

class CyvoRixLauncher(private val context: CyvoRixScreenActivity) :
    CyvoRixView,
    DefaultLifecycleObserver {

    /**
     * The constructor's activity is reachable by the actions only through this holder.
     */
    private val runner = ActivityHolder(context)

    override fun onClose() {
        runInContext(::finishActivity)
    }

    override fun showElleRo(layer: String) {
        runInContext { activity -> openElleRo(layer, activity) }
    }

    override fun openArViewerAt(index: Int, parkCode: String, parkName: String) {
        runInContext { activity-> openArViewer(parkCode, parkName,index,activity) }
    }

    // Runs the block against the held activity.
    fun runInContext(block: (FragmentActivity) -> Unit) {
        runner.withActivity(block)
    }

    private fun finishActivity(activity: FragmentActivity){
        activity.finish()
    }

    /**
     * A new ArLauncher is built on each call, so no launcher state carries over between openings.
     */
    private fun openArViewer(parkCode: String, parkName: String, index: Int, activity: FragmentActivity) {
        val launcher =
            ArLauncher(
                context = activity,
            )
        launcher.launch(
            parkCode = parkCode,
            parkName = parkName,
            arSiteIndex = index,
        )
    }

    private fun openElleRo(layer: String, activity: FragmentActivity) {
        val fragment = ElleRoBottomSheetFragment.newInstance(layer)
        // The tag passed here is the name under which the fragment manager registers the sheet.
        fragment.show(activity.supportFragmentManager, "ElleRoBottomSheet")
    }
}
