/*
 * Handles navigation for the saved-events screen by running each action as an extension block on a
 * FragmentActivity obtained through a helper built from the screen's activity. Opening details
 * starts the event-details screen with the event and optional date as intent extras. Finishing
 * closes the activity.
 */
package app.ui.saved

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity
import java.util.Date
import app.lifecycle.WeakActivityObserver

class SavedEventsNavigator(activity: SavedEventsActivity) : DefaultLifecycleObserver {
    private val activityHelper = WeakActivityObserver(activity)

    /**
     * Any navigation step goes through the helper rather than a stored activity reference.
     */
    fun withActivity(block: FragmentActivity.() -> Unit) {
        activityHelper.withActivity(block)
    }

    fun openEventDetails(event: EventsDataResponse, date: Date?) {
        withActivity { openDetails(event, date, this) }
    }

    fun finishActivity() {
        withActivity { finishScope(this) }
    }

    private fun openDetails(event: EventsDataResponse, date: Date?, activity: FragmentActivity) {
        val intent = Intent(activity, EventsDetailsActivity::class.java)
        // The receiving screen must read these exact keys; the date extra may be null.
        intent.putExtra("eventDetails", event)
        intent.putExtra("EventDate", date)
        activity.startActivity(intent)
    }

    private fun finishScope(activity: FragmentActivity) {
        activity.finish()
    }
}
