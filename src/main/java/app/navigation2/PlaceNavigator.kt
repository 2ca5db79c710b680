/*
 * Navigates away from a GeyserPredictionsActivity, either closing it or opening a place's details.
 * Each action is passed as a block to runWithContext, which forwards it to an ActivityHolder
 * wrapping that same activity, and that holder's withActivity invokes the block with a
 * FragmentActivity.
 */
package app.navigation2

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import ui.lifecycle.ActivityHolder

class PlaceNavigator(private val activity: GeyserPredictionsActivity)  : DefaultLifecycleObserver {

    private val contextRunner = ActivityHolder(activity)


    fun close() = runWithContext {
        it.finish()
    }


    fun openDetails(id: String, parkCode: String) = runWithContext {
        with(it) {
            // The Intent's context is the GeyserPredictionsActivity field, while startActivity
            // runs on the supplied FragmentActivity through with.
            val intent = Intent(activity, NewPlaceDetailsActivity::class.java)
            intent.putExtra("place_id", id)
            intent.putExtra(
                "place_type",
                PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable
            )
            intent.putExtra("parkCode", parkCode)

            startActivity(intent)
        }
    }

    fun runWithContext(block: (FragmentActivity) -> Unit) {
        this.contextRunner.withActivity(block)
    }

}
