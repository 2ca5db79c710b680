/*
 * Lets an events listing screen close itself or open the details of one event; both actions run
 * through withContext, which forwards the block to the WeakActivityObserver created from the
 * listing activity.
 */
package app.events.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import java.util.Date

class EventsListingNavigator(activity: EventsListingActivity) : DefaultLifecycleObserver {
    private val launcher = WeakActivityObserver(activity)

    fun withContext(block: (FragmentActivity) -> Unit) {
        launcher.withActivity(block)
    }

    fun closeListing() {
        withContext { context ->
            context.finish()
        }
    }

    fun openEventDetails(eventObj: EventsDataResponse, date: Date?) {
        withContext { context ->
            val intent = Intent(context, EventsDetailsActivity::class.java)
            // The event and an optional date travel as extras under "eventDetails" and
            // "EventDate"; a null date is still put, so the key is present with no value.
            intent.putExtra("eventDetails", eventObj)
            intent.putExtra("EventDate", date)
            context.startActivity(intent)
        }
    }
}
