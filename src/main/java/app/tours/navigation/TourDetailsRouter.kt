/*
 * Navigates away from the tours listing screen. close finishes the held activity, and openTour
 * starts TourDetailsActivity with the tour id and park code as intent extras. Both actions go
 * through runInContext, which hands the block to ActivityHolder.withActivity, so each one depends
 * on the holder supplying the activity.
 */
package app.tours.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity
import ui.lifecycle.ActivityHolder

class TourDetailsRouter(activity: ToursListingActivity) : ToursRouter, DefaultLifecycleObserver {

    private val router = ActivityHolder(activity)

    override fun close() {
        runInContext { finishScreen(it) }
    }

    override fun openTour(tourId: String, parkName: String, parkCode: String) {
        runInContext {
            openTourDetails(tourId, parkCode, it)
        }
    }

    fun runInContext(block: (FragmentActivity) -> Unit) {
        router.withActivity(block)
    }

    private fun finishScreen(context: FragmentActivity) = context.finish()

    private fun openTourDetails(tourId: String, parkCode: String, context: FragmentActivity) {
        // The extra keys "tour_id" and "parkCode" form the contract with TourDetailsActivity.
        // Renaming either string here needs the same change where the details screen reads it.
        Intent(context, TourDetailsActivity::class.java).also { intent ->
            intent.putExtra("tour_id", tourId)
            intent.putExtra("parkCode", parkCode)
            context.startActivity(intent)
        }
    }
}
