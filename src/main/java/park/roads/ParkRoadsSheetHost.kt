/*
 * Runs UI actions for a ParkRoadsActivity by passing each one as a block to withActivity on a
 * WeakActivityObserver built from that activity.
 */
package park.roads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.WeakActivityObserver
import app.ellero.ElleRoBottomSheetFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity

class ParkRoadsSheetHost(private val activity: ParkRoadsActivity) : LifecycleObserver {
    private val scope = WeakActivityObserver(activity)

    fun finishActivity() {
        launchBlock { 
            // This finishes the activity held in the constructor field, not the FragmentActivity
            // passed to the block.
            activity.finish()
        }
    }

    fun showElleRo(currentMapType: String?) {
        launchBlock {
            val dialog = ElleRoBottomSheetFragment.newInstance(currentMapType)
            // The sheet is attached to the block's FragmentActivity under a fixed tag.
            dialog.show(it.supportFragmentManager, "ElleRoBottomSheet")
        }
    }

    fun launchBlock(block: (FragmentActivity) -> Unit) {
        scope.withActivity(block)
    }
}
