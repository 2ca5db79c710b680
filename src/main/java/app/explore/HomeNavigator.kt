/*
 * Turns the home screen's navigation requests into screen changes. Most methods build an explicit
 * Intent for a feature activity, attach the data that screen reads as named extras, and start it
 * from the host that runInFragment supplies through the ActivityHolder wrapped around the home
 * activity. Shortcut links go straight to the WebPageRouter, and service links reach it through
 * runInFragment. Settings is only recorded as a requested destination in AppNavigationState, and
 * external links leave the app through ACTION_VIEW. No method keeps state between calls, so they
 * can be called in any order.
 */
package app.explore

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.error.AppNavigationState
import app.navigation.NavigationActions
import app.navigation6.WebPageRouter
import app.search2.SearchParkState
import app.ui2.UiHelper
import app.visits.addedit.AddEditVisitBottomSheetFragment
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity
import ui.lifecycle.ActivityHolder

class HomeNavigator(
    private val activity: GlobalHomeActivity,
    private val webPageRouter: WebPageRouter
) : NavigationActions, DefaultLifecycleObserver {
    /**
     * Holder around the home activity through which runInFragment hands each block its host.
     */
    private val fragmentHost = ActivityHolder(activity)

    /** Runs the block against the host activity. */
    fun runInFragment(block: (FragmentActivity) -> Unit) {
        fragmentHost.withActivity(block)
    }

    /**
     * Finishes the host, so the user returns to the screen below it on the back stack.
     */
    override fun navigateBack() = runInFragment { it.finish() }

    override fun navigateToPark(parkCode: String) {
        runInFragment { host ->
            val intent = Intent(host, NewParkHomeActivity::class.java)
            // The park home screen reads the code under this key, while navigateToDetail uses
            // plain "parkCode" for the visit details screen, so the two keys are not
            // interchangeable.
            intent.putExtra("ph-parkCode", parkCode)
            host.startActivity(intent)
        }
    }

    /**
     * Either argument may be null. Both go straight to the bottom sheet, which is shown on the
     * host's support FragmentManager with its class name as the tag.
     */
    override fun navigateToAddEditVisit(parkCode: String?, visitId: String?) {
        runInFragment { host ->
            AddEditVisitBottomSheetFragment.newInstance(parkCode, visitId)
                .show(host.supportFragmentManager, "AddEditVisitBottomSheetFragment")
        }
    }

    override fun navigateToDetail(parkCode: String) {
        runInFragment { host ->
            val intent = Intent(host, VisitsDetailsActivity::class.java)
            intent.putExtra("parkCode", parkCode)
            host.startActivity(intent)
        }
    }

    /**
     * Starts the events listing screen, with the Intent built on the home activity itself rather
     * than on the host.
     */
    override fun navigateToHome() {
        runInFragment { host ->
            host.startActivity(Intent(activity, EventsListingActivity::class.java))
        }
    }

    override fun navigateToSearch() {
        runInFragment { host ->
            host.startActivity(Intent(host, VisitsListingActivity::class.java))
        }
    }

    override fun navigateToFeaturedPark(item: GlobalHome.FeaturedParks) {
        runInFragment { host ->
            val intent = Intent(host, FeaturedParksActivity::class.java)
            // The whole featured-park item travels as an extra, so its type must be one that an
            // Intent extra accepts.
            intent.putExtra("EXTRA_FEATURED", item)
            host.startActivity(intent)
        }
    }

    override fun navigateToShortcut(shortcut: GlobalHome.Shortcut) {
        // Needs no host. The shortcut's article as a string, its name and its HTML content go
        // straight to the web page router.
        webPageRouter.openPage(shortcut.article.toString(), shortcut.name, shortcut.htmlContent)
    }

    override fun navigateToSearchResult(searchParkResult: SearchParkResult) {
        runInFragment { host ->
            val intent = Intent(host, SearchParkActivity::class.java)
            intent.putExtra("search_park_result", searchParkResult)
            host.startActivity(intent)
        }
    }

    override fun navigateToMap() {
        runInFragment { host ->
            val intent = Intent(host, SearchParkActivity::class.java)
            // Opens the search screen with the activity section of the explore categories
            // expanded.
            intent.putExtra(
                "expand_section",
                SearchParkState.ExploreState.Category.Section.ACTIVITY
            )
            host.startActivity(intent)
        }
    }

    override fun navigateToEvent(event: EventsDataResponse) {
        runInFragment { host ->
            val intent = Intent(activity, EventsDetailsActivity::class.java)
            intent.putExtra("eventDetails", event)
            // The date from getNextValidDate is resolved when the intent is built and is sent
            // alongside the event.
            intent.putExtra("EventDate", event.getNextValidDate())
            host.startActivity(intent)
        }
    }

    /**
     * Only URL links open a page; any other Link kind falls into else and does nothing. A non-null
     * title is used as a String.format pattern with the host activity as its only argument.
     */
    override fun navigateToService(item: ServicesDataModel) {
        runInFragment { host ->
            val link = item.link
            // Returned as an expression so the when stays exhaustive and fails on any other Link
            return@runInFragment when (link) {
                is ServicesDataModel.Link.Url -> webPageRouter.openPage(
                    link.url,
                    item.title?.let { String.format(it, host) },
                    item.content
                )
                else -> Unit
            }
        }
    }

    override fun navigateToFilter(focus: Boolean, mapExpanded: Boolean) {
        runInFragment { host ->
            val intent = Intent(activity, SearchParkActivity::class.java)
            intent.putExtra("focus", focus)
            intent.putExtra("map_expanded", mapExpanded)
            host.startActivity(intent)
            // Only a focus request swaps the default window transition for a fade in and out.
            if (focus) {
                host.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }
    }

    override fun navigateToSettings() {
        // Starts no activity here; it only requests the Learn destination from AppNavigationState.
        AppNavigationState.requestDestination(AppNavigationState.Destination.Learn)
    }

    // The favourite parks' notification settings: the two-pane screen on tablets, the list on phones.
    override fun navigateToNotifications() {
        runInFragment { host ->
            val screen = if (UiHelper.isTablet(host)) FavoriteParksNotificationListingTabActivity::class.java
                else FavoriteParksNotificationListingPhoneActivity::class.java
            host.startActivity(Intent(host, screen))
        }
    }

    override fun navigateToWeb(link: String) {
        runInFragment { host ->
            runCatching {
                val uri = Uri.parse(link)
                host.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
}
