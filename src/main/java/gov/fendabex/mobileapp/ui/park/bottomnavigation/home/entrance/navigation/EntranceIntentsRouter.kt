/*
 * Opens holiday detail pages, the interagency passes page and arbitrary URLs in whichever app
 * handles ACTION_VIEW, using a context held only weakly. As a lifecycle observer it drops that
 * context on ON_DESTROY, after which every navigation call silently does nothing.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday
import java.lang.ref.WeakReference

class EntranceIntentsRouter(
    context: Context
) : EntranceIntents, LifecycleObserver {

    /**
     * A weak reference lets the context be collected while the router lives; it is nullable so
     * onDestroy can discard it.
     */
    private var contextRef: WeakReference<Context>? = WeakReference(context)

    // Lifecycle Functions

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        contextRef?.clear()
        // Once null, withContext skips its block, so later navigation calls are no-ops.
        contextRef = null
    }

    // Private Functions

    private fun withContext(work: (context: Context) -> Unit) = contextRef?.get()?.let(work)

    // Intents Implementation

    override fun showHolidayDetails(holiday: Holiday) {
        // holiday.detailsUrl is a string resource id, resolved through the context into the URL to
        // view.
        withContext { context ->
            val uri = Uri.parse(context.getString(holiday.detailsUrl))
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun showInteragencyPasses() {
        withContext { context ->
            val url = context.getString(R.string.fees_passes_interagency_passes_url)
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * The string is parsed as given, with no checks before the view intent is started.
     */
    override fun openUrl(url: String) {
        withContext { context ->
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
