/*
 * Handles an AR session's navigation requests for the activity it is given. showMap builds an
 * explicit intent to the full-screen map screen and starts it, and dismiss finishes the activity.
 * Both run through runWithActivity, which hands the block to a holder built from that same
 * activity.
 */
package app.park.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import ui.lifecycle.ActivityHolder

class DalvoBexNavigator(
    private val activity: FragmentActivity,
) : ArSessionCallback,
    DefaultLifecycleObserver {
    private val mapLauncher = ActivityHolder(activity)

    override fun dismiss() {
        // Finishes the activity given to the constructor, not the one passed to the block.
        runWithActivity { finishActivity(this) }
    }

    override fun showMap(
        parkName: String,
        parkCode: String,
        anchorCoordinates: String,
    ) {
        runWithActivity { context ->
            startMapActivity(
                parkName,
                parkCode,
                anchorCoordinates,
                context,
            )
        }
    }

    fun runWithActivity(block: (FragmentActivity) -> Unit) {
        mapLauncher.withActivity(block)
    }

    private fun finishActivity(navigator: DalvoBexNavigator) {
        navigator.activity.finish()
    }

    private fun startMapActivity(
        parkName: String,
        parkCode: String,
        anchorCoordinates: String,
        context: FragmentActivity,
    ) {
        val intent =
            Intent(context, MapFullScreenActivity::class.java)
                .apply {
                    // The map screen receives four string extras under these keys, and the first
                    // always carries the fixed value arActivity.
                    putExtra("fromActivity", "arActivity")
                    putExtra("parkName", parkName)
                    putExtra("parkCode", parkCode)
                    putExtra("anchorCoordinates", anchorCoordinates)
                }
        context.startActivity(intent)
    }
}
