/*
 * Turns search-result callbacks into screen launches. Every AnalyticsTracker override in
 * SearchRouter except trackReset ends in runWithContext, which passes a block to ActivityHolder.
 * The block calls one private opener that builds an Intent, or uses a helper launcher, and starts
 * it from the FragmentActivity it is given. Amenity results, and things-to-do results with other
 * than one item, first store a Gson-serialized list in Settings and then open the assets listing.
 * Single visitor-center and things-to-do results re-enter the router through trackClick or
 * trackSubmit, so those paths nest a second runWithContext call.
 */
package gov.fendabex.mobileapp.feature.search.router

import alerts2.AlertsModel
import app.analytics2.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.zenvolio.ArLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import directions.DirectionsIntentBuilder
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper.isLocationCategoryPresent
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse as Amenity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse as VolunteerOpportunity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import app.ui2.AssetReader as IntentLauncher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.lifecycle.ActivityHolder
import app.preferences.Settings
import java.util.Date

/**
 * The constructor takes three dependencies. The activity is used for the Intent in
 * openEventDetails and to hold the alert deep-link subscription. preferencesStorage receives the
 * serialized amenity and things-to-do lists. deepLinkHandler routes alert URLs.
 */
internal class SearchRouter(
    private val activity: BaseActivity,
    private val preferencesStorage: Settings,
    private val deepLinkHandler: DeepLinkHandler
) : AnalyticsTracker, DefaultLifecycleObserver {

    /**
     * All navigation goes through this holder's withActivity rather than through the activity
     * field directly.
     */
    private val activityDispatcher = ActivityHolder(activity)

    /**
     * This is the single entry point for navigation: the block receives the FragmentActivity that
     * every opener uses as its Context when it builds and starts intents.
     */
    fun runWithContext(block: (FragmentActivity) -> Unit) {
        activityDispatcher.withActivity(block)
    }

    override fun trackPair(parkCode: String, parkName: String) = runWithContext {
        openSavedList(parkCode, parkName, it)
    }

    override fun trackList(parkCode: String) = runWithContext {
        openZendeNix(parkCode, it)
    }

    override fun trackRemove(parkCode: String) = runWithContext {
        openGtfs(parkCode, it)
    }

    override fun trackBack(parkCode: String)= runWithContext {
        openToursListing(parkCode, it)
    }

    override fun trackLoad(parkCode: String) = runWithContext {
        openParkWebsite(parkCode, it)
    }

    override fun trackHelpOpen(parkCode: String, parkName: String) = runWithContext {
        openTrailsMap(parkCode, parkName, it)
    }

    /**
     * Directions are built from fullAddress alone; that string reaches DirectionsIntentBuilder as
     * its url argument.
     */
    override fun trackSelect(parkName: String, fullAddress: String) = runWithContext {
        openDirections(fullAddress, it)
    }

    override fun trackTriple(parkCode: String, parkName: String, parkFullName: String) = runWithContext {
        openEntranceDetails(parkCode, parkName, parkFullName, it)
    }

    override fun trackFilterChange(parkCode: String, parkName: String) = runWithContext {
        openCyvoRix(parkCode, parkName, it)
    }

    override fun trackDismiss(email: String) = runWithContext {
        sendEmailIntent(email, it)
    }

    override fun trackClick(id: String, parkCode: String) = runWithContext {
        openVisitorCenterPlace(id, parkCode, it)
    }

    override fun trackShare(id: String, parkCode: String) = runWithContext {
        openPlaceDetails(id, parkCode, it)
    }

    override fun trackDetailView(id: String, parkCode: String) = runWithContext {
        openTrailDetails(id, parkCode, it)
    }

    /**
     * The interface hands over an untyped list, so filterIsInstance keeps only
     * VolunteerOpportunity entries and silently drops any others before they are wrapped for the
     * intent.
     */
    override fun trackMultiSelect(parkCode: String, parkName: String, volunteerOpportunities: List<*>) = runWithContext {
        openVolunteerList(volunteerOpportunities.filterIsInstance<VolunteerOpportunity>(), parkName, parkCode, it)
    }

    override fun trackToggle(id: String, parkCode: String) = runWithContext {
        openCampgroundPlace(id, parkCode, it)
    }

    /**
     * After filtering, zero, one or several visitor centers decide the branch in
     * openVisitorCenters. The router itself is passed in so that the single-item case can call
     * trackClick.
     */
    override fun trackSearchResults(parkCode: String, parkName: String, visitorCenters: List<*>) = runWithContext {
        openVisitorCenters(visitorCenters.filterIsInstance<VisitorCenterDataResponse>(), this, parkCode, parkName, it)
    }

    /**
     * this is passed in so openEventDetails can reach the router's activity field when it builds
     * the Intent.
     */
    override fun trackEventDate(event: EventsDataResponse, date: Date?) = runWithContext {
        openEventDetails(this, event, date, it)
    }

    override fun trackLocationCategory(locationCategory: LocationCategoryDataResponse, parkCode: String, parkName: String) {
        // A null assets value counts as false, so a category without assets always opens
        // AssetsListingActivity rather than CategoriesListingActivity.
        val isLocationCategoryPresent = locationCategory.assets?.let {
            it.isLocationCategoryPresent()
        } ?: false
        // The flag is computed before runWithContext, so only the boolean and the response object
        // are captured by the block.
        runWithContext { openLocationCategory(isLocationCategoryPresent, parkName, parkCode, locationCategory, it) }
    }

    override fun trackSubmit(id: String, parkCode: String) = runWithContext {
        openThingsToDoPlace(id, parkCode, it)
    }

    override fun trackGeyserPrediction(parkCode: String, parkName: String, response: GeyserPredictionResponse) = runWithContext {
        openGeyserPredictions(parkCode, it)
    }

    override fun trackEventList(parkCode: String, parkName: String, activityName: String, things: List<*>) = runWithContext {
        openThingsToDo(things.filterIsInstance<ThingsToDoDataResponse>(), this, parkCode, parkName, activityName, it)
    }

    override fun trackSwipe(id: String, parkCode: String) = runWithContext {
        openTourDetails(id, parkCode, it)
    }

    override fun trackListener(alert: AlertsModel.Alert) = runWithContext {
        openAlertLink(alert, this, it)
    }

    override fun trackCount(position: Int, parkCode: String, parkName: String) = runWithContext {
        openParkOptions(parkCode, parkName, position, it)
    }

    override fun trackOpen(parkCode: String, parkName: String) = runWithContext {
        openParkNews(parkCode, it)
    }

    override fun trackError(directionUrl: String) = runWithContext {
        openWebUrl(directionUrl, it)
    }

    override fun trackScreen(phone: String) = runWithContext {
        startDialer(phone, it)
    }

    override fun trackItemAction(parkCode: String, parkName: String, amenityName: String, amenity: List<*>) {
        // The amenities JSON is written synchronously before runWithContext is called.
        // openAmenities passes only names and the "Amenities" screen name, not the list.
        preferencesStorage.amenitiesList = (AmenitiesResponse().apply {
            // total is the size of the incoming list before filterIsInstance, as a string: three
            // entries give "3".
            total = amenity.size.toString()
            amenities = amenity.filterIsInstance<Amenity>()
        }.run {
            // The anonymous TypeToken subclass captures the full AmenitiesResponse type for Gson's
            // toJson.
            val type = object : TypeToken<AmenitiesResponse?>() {}.type
            Gson().toJson(this, type)
        })

        runWithContext { openAmenities(parkName, parkCode, amenityName, it) }
    }

    override fun trackCategoryView(parkCode: String, parkName: String) = runWithContext {
        openDalvoBex(parkCode, parkName, it)
    }

    override fun trackGuideOpen(parkCode: String, parkName: String) = runWithContext {
        openPostcard(parkCode, parkName, it)
    }

    // No search result opens anything through this callback (ParkSearchViewModel never calls it).
    override fun trackReset(a: String, b: String) {}

    private fun startDialer(number: String, context: FragmentActivity) {
        IntentLauncher.dialPhone(context, number)
    }

    private fun sendEmailIntent(email: String, context: FragmentActivity) {
        IntentLauncher.sendEmail(context, email, "", "")
    }

    /**
     * openAlertLink goes through DeepLinkHandler instead of a plain ACTION_VIEW intent. Nothing
     * happens if the alert URL fails the pattern check.
     */
    private fun openAlertLink(alert: AlertsModel.Alert, router: SearchRouter, context: FragmentActivity) {
        // A null url becomes the text "null" here. Only a string that fully matches
        // Patterns.WEB_URL goes on.
        val alertUrl = alert.url.toString()
        if (Patterns.WEB_URL.matcher(alertUrl).matches()) {
            // This guard still skips a null url, independently of the pattern check above.
            alert.url?.let { Uri.parse(it) }?.let {
                // The route runs on the io scheduler and delivers on the main thread.
                // onErrorComplete turns any routing error into completion, so the bare subscribe()
                // never reaches RxJava's global error handler.
                val handleMyDeepLink = router.deepLinkHandler.route(context, it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete()
                    .subscribe()
                // The Disposable is handed to BaseActivity.trackDisposable rather than being
                // dropped.
                router.activity.trackDisposable(handleMyDeepLink)
            }
        }
    }

    private fun openTourDetails(id: String, parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, TourDetailsActivity::class.java)
        intent.putExtra("tour_id", id)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    /**
     * openPlaceDetails, openCampgroundPlace, openVisitorCenterPlace and openThingsToDoPlace build
     * the same NewPlaceDetailsActivity intent with place_id, place_type and parkCode. Only the
     * PlaceType constant differs, so a key change must be made in all four.
     */
    private fun openPlaceDetails(id: String, parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", id)
        // The cast selects the Parcelable overload of putExtra, so the receiver has to read
        // place_type back as a Parcelable.
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE as Parcelable)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openCampgroundPlace(id: String, parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", id)
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openVisitorCenterPlace(id: String, parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", id)
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openDalvoBex(parkCode: String, parkName: String, context: FragmentActivity) {
        // The extras go in as a Bundle, and the no-animation flag makes the map appear without a
        // transition.
        val intent = Intent(context, DalvoBexActivity::class.java)
            .putExtras(bundleOf("parkCode" to parkCode, "parkName" to parkName))
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }

    private fun openTrailsMap(parkCode: String, parkName: String, context: FragmentActivity) {
        val intent = Intent(context, DalvoBexActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        // Only this opener sets initial_map_shortcut. openDalvoBex opens the same activity without
        // it and with the no-animation flag.
        intent.putExtra("initial_map_shortcut", "trails")
        context.startActivity(intent)
    }

    private fun openParkNews(parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, ParkNewsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openLocationCategory(isLocationCategoryPresent: Boolean, parkName: String, parkCode: String, locationCategoryDataResponse: LocationCategoryDataResponse, context: FragmentActivity) {
        // The two branches put the category title under different keys: categoryTitle for
        // CategoriesListingActivity and screenName for AssetsListingActivity. Both carry the full
        // response as locationCategory.
        val intent = if (isLocationCategoryPresent) {
            Intent(context, CategoriesListingActivity::class.java).apply {
                putExtra("parkName", parkName)
                putExtra("parkCode", parkCode)
                putExtra("categoryTitle", locationCategoryDataResponse.title)
                putExtra("locationCategory", locationCategoryDataResponse)
            }
        } else {
            Intent(context, AssetsListingActivity::class.java).apply {
                putExtra("parkName", parkName)
                putExtra("parkCode", parkCode)
                putExtra("screenName", locationCategoryDataResponse.title)
                putExtra("locationCategory", locationCategoryDataResponse)
            }
        }
        context.startActivity(intent)
    }

    private fun openEntranceDetails(parkCode: String, parkName: String, parkFullName: String, context: FragmentActivity) {
        // The entrance screen builds its own intent through createIntent, so the extra keys live
        // there rather than here.
        context.startActivity(EntranceDetailsActivity.createIntent(context, parkCode, parkName, parkFullName))
    }

    private fun openGeyserPredictions(parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, GeyserPredictionsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openCyvoRix(parkCode: String, parkName: String, context: FragmentActivity) {
        val intent = Intent(context, CyvoRixScreenActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        context.startActivity(intent)
    }

    private fun openThingsToDoPlace(id: String, parkCode: String,  context: FragmentActivity) {
        val intent = Intent(context, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", id)
        intent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO as Parcelable)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openVolunteerList(volunteerOpportunities: List<VolunteerOpportunity>, parkName: String, parkCode: String, context: FragmentActivity) {
        // Unlike amenities and things to do, the volunteer list travels inside the intent, wrapped
        // in a VolunteerOpportunitiesResponse, and is not written to Settings.
        val volunteerOpportunitiesResponse = VolunteerOpportunitiesResponse()
        volunteerOpportunitiesResponse.volunteerOpportunities = volunteerOpportunities

        val intent = Intent(context, VolunteerOpportunitiesActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("volunteer_opportunities", volunteerOpportunitiesResponse)
        context.startActivity(intent)
    }

    private fun openVisitorCenters(list: List<VisitorCenterDataResponse>, router: SearchRouter, parkCode: String, parkName: String, context: FragmentActivity) {
        // A single visitor center opens its place details directly through trackClick. Zero or
        // several open the assets listing under the visitor centres tile's name, the tag it loads
        // the park's visitor centres by. That listing intent carries no list of its own.
        if (list.size == 1) {
            // This re-enters the router through trackClick, which calls runWithContext again and
            // opens NewPlaceDetailsActivity with the VISITOR_CENTER place type.
            router.trackClick(list.first().id, parkCode)
        } else {
            // The activity is started inside apply, once the three extras are set.
            Intent(context, AssetsListingActivity::class.java).apply {
                putExtra("parkName", parkName)
                putExtra("parkCode", parkCode)
                putExtra("screenName", context.getString(R.string.what_to_see_tag))
                context.startActivity(this)
            }
        }
    }

    private fun openPostcard(parkCode: String, parkName: String, context: FragmentActivity) {
        val intent = Intent(context, PostcardActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openSavedList(parkCode: String, parkName: String, context: FragmentActivity) {
        val intent = Intent(context, ParkSavedListActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        context.startActivity(intent)
    }

    private fun openToursListing(parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, ToursListingActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openTrailDetails(id: String, parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, TrailDetailsActivity::class.java)
        intent.putExtra("trail_id", id)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openZendeNix(parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, ZendeNixActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openGtfs(parkCode: String, context: FragmentActivity) {
        val intent = Intent(context, GtfsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        context.startActivity(intent)
    }

    private fun openAmenities(parkName: String, parkCode: String, activityName: String, context: FragmentActivity) {
        val intent = Intent(context, AssetsListingActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("activityName", activityName)
        intent.putExtra("screenName", "Amenities")
        context.startActivity(intent)
    }

    private fun openDirections(url: String, context: FragmentActivity) {
        context.startActivity(DirectionsIntentBuilder(context, url).build())
    }

    private fun openEventDetails(router: SearchRouter, event: EventsDataResponse, date: Date?, context: FragmentActivity) {
        // The Intent is built on the router's own activity but started from the context passed in
        // by runWithContext.
        val intent = Intent(router.activity, EventsDetailsActivity::class.java)
        intent.putExtra("eventDetails", event)
        // When the caller gives no date, the event's getNextValidDate() is sent under EventDate
        // instead. For example, a null date from trackEventDate yields whatever the event reports
        // as its next valid date.
        intent.putExtra("EventDate", date ?: event.getNextValidDate())
        context.startActivity(intent)
    }

    private fun openParkOptions(parkCode: String, parkName: String, position: Int, context: FragmentActivity) {
        // The position from trackCount is forwarded unchanged to ArLauncher together with the park
        // code and name.
        ArLauncher(context).launch(parkCode, parkName, position)
    }

    private fun openWebUrl(url: String, context: FragmentActivity) {
        // A URL that fails Patterns.WEB_URL is ignored without any feedback. runCatching absorbs a
        // failed start, such as ActivityNotFoundException when no app can view the URL.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse(url)
            runCatching {
                context.startActivity(myIntent)
            }
        }
    }

    private fun openThingsToDo(
        things: List<ThingsToDoDataResponse>,
        router: SearchRouter,
        parkCode: String,
        parkName: String,
        activityName: String,
        context: FragmentActivity
    ) {
        when {
            // A single result opens that place directly through trackSubmit. Any other count,
            // including zero, takes the listing path. For example, one item opens
            // NewPlaceDetailsActivity, while zero or four open AssetsListingActivity.
            things.count() == 1 -> router.trackSubmit(things.first().id, parkCode)
            else -> {
                val thingsToDoResponse = ThingsToDoResponse()
                // Here total is the count after filtering, stored as an Int. An empty list gives 0
                // and an empty thingsToDo.
                thingsToDoResponse.total = things.size
                thingsToDoResponse.thingsToDo = things

                // The serialized list is written to Settings before the listing starts, because
                // the intent below carries only names, the screen name "Things to do" and
                // activityName.
                router.preferencesStorage.thingsToDoList = (
                    Gson().toJson(
                        thingsToDoResponse,
                        object : TypeToken<ThingsToDoResponse?>() {}.type
                    )
                )

                val intent = Intent(context, AssetsListingActivity::class.java)
                intent.putExtra("parkName", parkName)
                intent.putExtra("parkCode", parkCode)
                intent.putExtra("screenName", "Things to do")
                intent.putExtra("activityName", activityName)
                context.startActivity(intent)
            }
        }
    }

    private fun openParkWebsite(parkCode: String, context: FragmentActivity) {
        // The URL comes from a string resource template filled with the park code
        val url = String.format(context.getString(R.string.park_page_url_template), parkCode)
        val uri = Uri.parse(url)
        // There is no WEB_URL check here, unlike openWebUrl. runCatching still absorbs a start
        // that fails, for example when no app handles the URI.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
