/*
 * Turns page and park navigation requests into activity launches. Page links whose URL contains
 * the agency domain go to the in-app web page activity with a Page extra under
 * EXTRA_PAGE_NAVIGATION, and other links go to the system viewer. Park requests go to entrance
 * details only for the entrance category while connectivity is not reduced; otherwise they go to
 * the web page activity with a Park extra.
 */
package app.navigation6

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.network2.ConnectivityMonitor
import app.park.categories.ParkInfoCategory
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity
import ui.lifecycle.ActivityHolder

class NavigationRouter(private val activity: FragmentActivity) : WebPageRouter, DefaultLifecycleObserver {
    private val linkDispatcher = ActivityHolder(activity)

    override fun openPage(url: String, title: String?, content: String?, parkName: String?) {
        // The domain match inside is a case-insensitive substring test anywhere in the URL, so a
        // query parameter containing the domain also counts.
        withContext { context ->
            // nps.gov links open in the in-app web page, anything else in an external viewer
            if (url.contains("fendabex.gov", ignoreCase = true)) {
                val page = NavigationExtra.Page(url, title, content, parkName)
                val intent = Intent(activity, WebPageActivity::class.java)
                    .putExtra("EXTRA_PAGE_NAVIGATION", page)

                activity.startActivity(intent)
            } else {
                // Any failure to start the external viewer, such as no app handling the URI, is
                // swallowed with no feedback.
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    override fun openPark(parkCode: String, parkName: String, type: ParkInfoCategory) {
        val parkNavigation = NavigationExtra.Park(parkCode, parkName, type)

        var intent: Intent? = null
        if (type === ParkInfoCategory.ENTRANCE && !ConnectivityMonitor.currentState.isReduced()) {
            intent = Intent(activity, EntranceDetailsActivity::class.java)
                .apply {
                    putExtra("parkCode", parkCode)
                    putExtra("parkName", parkName)
                    // Entrance details receives parkName under both name keys.
                    putExtra("parkFullName", parkName)
                }
        }

        if (intent == null) {
            intent = Intent(activity, WebPageActivity::class.java)
                .putExtra("EXTRA_PAGE_NAVIGATION", parkNavigation)
        }

        activity.startActivity(intent)
    }

    fun withContext(block: (FragmentActivity) -> Unit) {
        linkDispatcher.withActivity(block)
    }

    companion object
}
