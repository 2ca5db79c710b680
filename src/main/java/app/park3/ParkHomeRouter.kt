/*
 * Turns park home view callbacks into screen launches: each ParkHomeView override, and the tile
 * dispatcher behind showTile, builds an Intent carrying string extras such as parkCode and
 * parkName and starts the target activity. Some paths instead hand the work to WebPageRouter,
 * DeepLinkHandler, AssetReader, ShareHelper or DirectionsIntentBuilder. The overrides reach the
 * activity through runWithContext, which gives a FragmentActivity lambda to the ActivityHolder
 * wrapping the constructor's activity, so the private extension functions run on the activity that
 * holder supplies. showTile reads the park and AR data from the view model's InternalState, and
 * routeTile picks a destination by tile subtype. Some tiles choose between a detail screen and a
 * listing by how many matching items exist. The result launcher is registered during construction,
 * so the router has to be built before the activity reaches STARTED.
 */
package app.park3

import alerts2.AlertsModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.zenvolio.ArLauncher
import app.navigation6.WebPageRouter
import app.park.categories.ParkInfoCategory
import app.park.screen.ParkHomeView
import app.park.screen.ParkHomeViewModel
import app.transition.ActivityTransitions
import app.ui2.AssetReader
import app.ui2.ShareHelper
import directions.DirectionsIntentBuilder
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper.isLocationCategoryPresent
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.model.WebPageTileItem
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import ui.lifecycle.ActivityHolder
import userlists.sheet.save.SaveListBottomSheetFragment

/**
 * Implements ParkHomeView by navigating rather than drawing. The activity supplies the context and
 * the disposable tracking for deep links, webPageRouter opens park info and web tile pages, and
 * deepLinkHandler resolves alert URLs.
 */
class ParkHomeRouter(
    private val activity: NewParkHomeActivity,
    private val webPageRouter: WebPageRouter,
    private val deepLinkHandler: DeepLinkHandler
): ParkHomeView, LifecycleObserver {
    /**
     * Callback that handleResult runs when a launched screen returns a canceled result; while it
     * is null, a canceled result does nothing.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Wraps the activity so that callers hand it a block instead of using the activity reference
     * directly; runWithContext is the only code here that uses it.
     */
    private val contextRunner = ActivityHolder(activity)


    /**
     * Registering with the activity as lifecycle owner ties the callback to its lifecycle.
     * AndroidX throws if this happens once the activity has reached STARTED, so the router must be
     * constructed before then. Results arrive at handleResult under the fixed key "key", which
     * must stay unique within this registry.
     */
    private val resultLauncher =
        activity.activityResultRegistry.register("key", activity, StartActivityForResult()) { result ->
            handleResult(result)
        }

    // Runs the pending action when the launched screen comes back with a canceled result
    private fun handleResult(result: ActivityResult) {
        // 0 is the numeric value of Activity.RESULT_CANCELED; RESULT_OK (-1) and any custom code
        // skip the action.
        if(result.resultCode == 0) {
            pendingAction?.invoke()
        }
    }

    /**
     * Starts the news list for one park; parkCode is the only extra the screen receives.
     */
    private fun FragmentActivity.openNewsScreen(parkCode: String) {
        val intent = Intent(this, ParkNewsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        startActivity(intent)
    }

    private fun openNews(parkCode: String, parkName: String?) {
        runWithContext { it.openNewsScreen(parkCode) }
    }

    /**
     * Used by the passport stamps tile when no single stamp place can be opened directly; the
     * listing gets only the park code.
     */
    private fun FragmentActivity.openZendeNixScreen(parkCode: String) {
        val intent = Intent(this, ZendeNixActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        startActivity(intent)
    }

    private fun openZendeNix(parkCode: String) {
        runWithContext { it.openZendeNixScreen(parkCode) }
    }

    /**
     * Forwards the whole VolunteerOpportunitiesResponse as an extra, so its type has to be one
     * that putExtra accepts, Serializable or Parcelable, for this to compile.
     */
    private fun FragmentActivity.openVolunteerScreen(
        parkName: String,
        parkCode: String,
        response: VolunteerOpportunitiesResponse
    ) {
        val intent = Intent(this, VolunteerOpportunitiesActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("volunteer_opportunities", response)
        startActivity(intent)
    }

    private fun openVolunteerOpportunities(
        parkName: String,
        parkCode: String,
        response: VolunteerOpportunitiesResponse
    ) {
        runWithContext { it.openVolunteerScreen(parkName, parkCode, response) }
    }

    /**
     * Closes the hosting activity; showLoading is the only caller here.
     */
    private fun FragmentActivity.finishScreen() {
        finish()
    }

    /**
     * Takes the router as k so that this FragmentActivity extension can reach its deepLinkHandler
     * and activity. Nothing happens unless the string form of the alert URL matches
     * Patterns.WEB_URL. The separate null check then makes the value usable as a String for
     * Uri.parse.
     */
    private fun FragmentActivity.openAlertUrl(alert: AlertsModel.Alert, k: ParkHomeRouter) {
        if (Patterns.WEB_URL.matcher(alert.url.toString()).matches()) {
            val url = alert.url
            if(url != null) {
                val deepLinkUri = Uri.parse(url)
                // Routing is subscribed on the io scheduler and observed on the main thread.
                // onErrorComplete turns any routing error into completion, so the bare subscribe()
                // never receives an error it has no handler for.
                deepLinkUri?.let { deep ->
                    val disposable = k.deepLinkHandler.route(k.activity, deep)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe()

                    // The subscription is handed to the activity's trackDisposable rather than
                    // kept here, which leaves its disposal to the activity.
                    k.activity.trackDisposable(disposable)
                }
            }


        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, and only when it matches
     * Patterns.WEB_URL; any other string makes the call do nothing.
     */
    private fun FragmentActivity.openUrlInBrowser(directionsUrl: String) {
        val deepLink: Uri
        if (Patterns.WEB_URL.matcher(directionsUrl).matches()) {
            val intent = Intent(Intent.ACTION_VIEW)
            deepLink = Uri.parse(directionsUrl)
            intent.data = deepLink
            // runCatching absorbs a failure, such as ActivityNotFoundException when no app can
            // view the URI, so the tap has no effect instead of crashing the screen.
            runCatching {
                startActivity(intent)
            }
        }
    }

    /**
     * Delegates email composition to AssetReader with this activity as the context; subject and
     * body may both be null.
     */
    private fun FragmentActivity.composeEmail(recipient: String, subject: String?, bodyHtml: String?) {
        AssetReader.composeEmail(this, recipient, subject, bodyHtml)
    }

    /**
     * Builds the intent from r.activity, the router's own activity, but starts it from the
     * receiver. When no date is given, the event's getNextValidDate() is sent as EventDate
     * instead.
     */
    private fun FragmentActivity.openEventDetails(r: ParkHomeRouter, event: EventsDataResponse, date: Date?) {
        val intent = Intent(r.activity, EventsDetailsActivity::class.java)
        intent.putExtra("eventDetails", event)
        intent.putExtra("EventDate", date ?: event.getNextValidDate())
        this.startActivity(intent)
    }

    /**
     * Opens the map screen with parkCode, parkName and nearbyHint bundled under the keys it reads;
     * parkName may be null inside the bundle.
     */
    private fun FragmentActivity.openNearbyMap(parkCode: String, parkName: String?, nearbyHint: Boolean) {
        val mapIntent = Intent(this, DalvoBexActivity::class.java)
        val bundle = bundleOf(
            "parkCode" to parkCode,
            "parkName" to parkName,
            "nearby_hint" to nearbyHint
        )
        mapIntent.putExtras(bundle)
        this.startActivity(mapIntent)
        // The exit transition is applied after startActivity, so it animates the switch to the
        // map; the trails tile repeats the same pair of calls.
        ActivityTransitions.exitTransition(this)
    }

    private fun FragmentActivity.openMultimedia(parkCode: String) {
        val intent = Intent(this, MultimediaScreenActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        startActivity(intent)
    }

    /**
     * Transit screen for one park, reached from the GTFS tile through openGtfs.
     */
    private fun FragmentActivity.openGtfsScreen(parkCode: String) {
        val intent = Intent(this, GtfsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        this.startActivity(intent)
    }

    /**
     * DirectionsIntentBuilder turns the address into an intent; the qualified this names the
     * receiving activity, not the router.
     */
    private fun FragmentActivity.openDirectionsScreen(fullAddress: String) {
        val intent = DirectionsIntentBuilder(this@openDirectionsScreen,
            directionUrl = fullAddress
        ).build()
        this@openDirectionsScreen.startActivity(intent)
    }

    private fun FragmentActivity.dialPhoneScreen(phoneNumber: String) {
        AssetReader.dialPhone(this, phoneNumber)
    }

    /**
     * Shows the save-to-list sheet for a park, then listens for its answer. The listener is keyed
     * on "SaveRequestKey" with this activity as lifecycle owner, so it only fires while the
     * activity is at least STARTED. A later call for the same key replaces the earlier listener
     * along with its callback.
     */
    private fun FragmentActivity.showSaveDialog(
        parkCode: String,
        callback: (Boolean) -> Unit
    ) {
        val tag = SaveListBottomSheetFragment::class.java.simpleName
        SaveListBottomSheetFragment
            .newParkInstance(parkCode)
            .show(supportFragmentManager, tag)
        supportFragmentManager.setFragmentResultListener(
            "SaveRequestKey", this
        ) { requestKey, bundle -> onSaveResult(callback, requestKey, bundle) }
    }

    /**
     * Reads the boolean under "SaveBundleKey" and passes it to the caller's callback; a bundle
     * without that key yields false. requestKey is not checked because the listener is registered
     * for a single key.
     */
    private fun onSaveResult(
        callback: (Boolean) -> Unit,
        requestKey: String,
        bundle: Bundle
    ) {
        val visible = bundle.getBoolean("SaveBundleKey")
        callback.invoke(visible)
    }

    /**
     * Hands the park name and share URL to ShareHelper, which builds the share from this activity.
     */
    private fun FragmentActivity.sharePark(parkName: String, shareUrl: String) {
        ShareHelper.sharePark(this, parkName, shareUrl)
    }

    /**
     * Opens one park information category through webPageRouter; a park missing either its code or
     * its full name is silently ignored.
     */
    private fun openParkInfo(park: ParksDataResponse, category: ParkInfoCategory) {
        val parkCode = park.parkCode
        val parkName = park.fullName
        if (parkCode == null || parkName == null) return
        webPageRouter.openPark(parkCode, parkName, category)
    }

    /**
     * The third argument to openPage is null on every call from this method.
     */
    private fun openWebPage(url: String, itemName: String?, parkName: String) {
        webPageRouter.openPage(url, itemName, null, parkName)
    }

    /**
     * Builds a URI by formatting the map_geo string resource with parkTitle and opens it with
     * ACTION_VIEW; runCatching absorbs the failure when no app can handle it.
     */
    private fun FragmentActivity.openMapsApp(parkTitle: String) {
        val geo = getString(R.string.map_geo)
        val mapFormat = String.format(geo, parkTitle)
        val mapUri: Uri = Uri.parse(mapFormat)

        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, mapUri))
        }
    }

    private fun openWebcams(parkCode: String) {
        runWithContext { it.openWebcamsScreen(parkCode) }
    }

    /**
     * Starts the webcams screen for one park, with the park code as its only extra.
     */
    private fun FragmentActivity.openWebcamsScreen(parkCode: String) {
        val intent = Intent(this, ParkWebcamsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        startActivity(intent)
    }

    /**
     * Central dispatcher for park home tiles. ParkTileSubTypes.of maps the tile's subtype to a
     * case, and each case either starts an activity directly from this receiver or calls back into
     * the router k. Subtypes that reach else do nothing, and a return inside a case leaves
     * routeTile without launching anything.
     */
    private fun FragmentActivity.routeTile(
        tile: TileModel,
        park: ParksDataResponse,
        arData: ArParkData?,
        k: ParkHomeRouter,
        internalState: ParkHomeViewModel.InternalState
    ) {
        when (ParkTileSubTypes.of(tile.subtype)) {
            ParkTileSubTypes.TRAILS_TILE -> {
                // Opens the map with the trails shortcut preselected through initial_map_shortcut.
                val intent = Intent(this, DalvoBexActivity::class.java)
                intent.putExtra("parkCode", park.parkCode)
                intent.putExtra("parkName", park.fullName)
                intent.putExtra("initial_map_shortcut", "trails")
                startActivity(intent)
                ActivityTransitions.exitTransition(this)
            }
            ParkTileSubTypes.ALL_PLACES_TILE -> {
                val intent = Intent(this, AssetsListingActivity::class.java)
                intent.putExtra("parkName", park.fullName)
                intent.putExtra("parkCode", park.parkCode)
                intent.putExtra("screenName", tile.name)
                startActivity(intent)
            }
            ParkTileSubTypes.VISITOR_CENTERS_TILE -> {
                // Only VisitorCenterDataResponse entries count. With exactly one, its details open
                // directly; with zero or several, the listing opens. Example: one center opens
                // NewPlaceDetailsActivity with that center's id, while three open
                // AssetsListingActivity titled by the tile name.
                val visitorCenters = internalState.inParkVisitorCenters.filterIsInstance<VisitorCenterDataResponse>()
                if (visitorCenters.size == 1) {
                    val intent = Intent(this, NewPlaceDetailsActivity::class.java)
                    intent.putExtra("place_id", visitorCenters.firstOrNull()?.id)
                    // The cast selects the Parcelable overload of putExtra for PlaceType.
                    intent.putExtra("place_type", PlaceType.VISITOR_CENTER as Parcelable)
                    intent.putExtra("parkCode", park.parkCode)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, AssetsListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("screenName", tile.name)
                    startActivity(intent)
                }
            }

            ParkTileSubTypes.GEYSER_PREDICTION_TILE -> {
                k.runWithContext { it.openGeyserPredictions(k, park) }
            }
            ParkTileSubTypes.SAVED_TILE -> {
                k.runWithContext { it.openSavedList(park) }
            }
            ParkTileSubTypes.POSTCARD_TILE -> {
                k.runWithContext { it.openPostcard(park) }
            }
            ParkTileSubTypes.WHAT_TO_SEE_TILE -> {
                // isLocationCategoryPresent decides between the grouped categories screen and the
                // flat assets listing; a null whatToSee or null assets leads to the listing. Both
                // screens receive whatToSee, but under different title keys: categoryTitle versus
                // screenName.
                val assets = park.whatToSee?.assets
                if (assets != null && assets.isLocationCategoryPresent()) {
                    val intent = Intent(this, CategoriesListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("categoryTitle", tile.name)
                    intent.putExtra("locationCategory", park.whatToSee)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, AssetsListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("screenName", tile.name)
                    intent.putExtra("locationCategory", park.whatToSee)
                    startActivity(intent)
                }
            }
            ParkTileSubTypes.THINGS_TO_DO_TILE -> {
                // Unlike the other category tiles, this one passes no locationCategory extra.
                val intent = Intent(this, CategoriesListingActivity::class.java)
                intent.putExtra("parkName", park.fullName)
                intent.putExtra("parkCode", park.parkCode)
                intent.putExtra("categoryTitle", tile.name)
                startActivity(intent)
            }
            ParkTileSubTypes.WHERE_TO_STAY_TILE -> {
                // Same split as the what-to-see tile, driven by whereToStay.
                val assets = park.whereToStay?.assets
                if (assets != null && assets.isLocationCategoryPresent()) {
                    val intent = Intent(this, CategoriesListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("categoryTitle", tile.name)
                    intent.putExtra("locationCategory", park.whereToStay)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, AssetsListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("screenName", tile.name)
                    intent.putExtra("locationCategory", park.whereToStay)
                    startActivity(intent)
                }
            }
            ParkTileSubTypes.TOURS_TILE -> {
                val intent = Intent(this, ToursListingActivity::class.java)
                intent.putExtra("parkCode", park.parkCode)
                startActivity(intent)
            }
            ParkTileSubTypes.EVENTS_TILE -> {
            }
            ParkTileSubTypes.NEWS_TILE -> {
                // The !! makes a non-null park code a precondition; a null code throws here.
                val parkCode = park.parkCode!!
                k.openNews(parkCode, park.fullName)
            }
            ParkTileSubTypes.PASSPORT_STAMPS_TILE -> {
                // Takes the first ZendeNixDataResponse, and only if its id is non-blank; a blank
                // or missing id falls through to the listing.
                val stamp = internalState.zendeNix.filterIsInstance<ZendeNixDataResponse>()
                    .firstOrNull()
                    ?.takeIf { !it.id.isNullOrBlank() }

                // Details are checked in the order place, campground, visitor center. A stamp with
                // both campground and visitor center details therefore opens as CAMPGROUNDS, and a
                // stamp with no details gives null.
                val type = when {
                    stamp?.placesDetails != null -> PlaceType.PLACE
                    stamp?.campgroundDetails != null -> PlaceType.CAMPGROUNDS
                    stamp?.visitorCenterDetails != null -> PlaceType.VISITOR_CENTER
                    else -> null
                }

                if (stamp != null && type != null) {
                    val intent = Intent(this, NewPlaceDetailsActivity::class.java)
                    intent.putExtra("place_id", stamp.id)
                    intent.putExtra("place_type", type as Parcelable)
                    intent.putExtra("parkCode", park.parkCode)
                    startActivity(intent)
                } else {
                    // Used when there is no usable stamp or no details; requires a non-null park
                    // code.
                    k.openZendeNix(park.parkCode!!)
                }
            }
            ParkTileSubTypes.VOLUNTEER_OPPORTUNITIES_TILE -> {
                // The park's opportunity list is wrapped in a fresh response object to match the
                // extra the volunteer screen takes; both the full name and the code must be
                // non-null.
                val response = VolunteerOpportunitiesResponse().apply {
                    volunteerOpportunities = park.volunteerOpportunities
                }
                k.openVolunteerOpportunities(
                    parkName = park.fullName!!,
                    parkCode = park.parkCode!!,
                    response = response
                )
            }
            ParkTileSubTypes.CUSTOM_TILE -> {
                var location = LocationCategoryDataResponse()
                // Scans every custom tile and keeps the last one whose title equals the tile name,
                // so of two tiles with the same title the later one wins. With no match, the
                // freshly constructed LocationCategoryDataResponse is sent instead.
                for (tiles in (park.customTiles
                    ?: listOf())) {
                    if (tiles.title == tile.name) {
                        location = tiles
                    }
                }
                val assets = location.assets
                if (assets != null && assets.isLocationCategoryPresent()) {
                    val intent = Intent(this, CategoriesListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("categoryTitle", tile.name)
                    intent.putExtra("locationCategory", location)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, AssetsListingActivity::class.java)
                    intent.putExtra("parkName", park.fullName)
                    intent.putExtra("parkCode", park.parkCode)
                    intent.putExtra("screenName", tile.name)
                    intent.putExtra("locationCategory", location)
                    startActivity(intent)
                }
            }
            ParkTileSubTypes.AMENITIES_TILE -> {
                val intent = Intent(this, AmenitiesGroupingActivity::class.java)
                intent.putExtra("parkName", park.fullName)
                intent.putExtra("parkCode", park.parkCode)
                startActivity(intent)
            }

            // This case and the five after it differ only in the ParkInfoCategory they pass to
            // openParkInfo.
            ParkTileSubTypes.FAQ -> {
                k.openParkInfo(park, ParkInfoCategory.FAQ)
            }
            ParkTileSubTypes.ENTRANCE_TILE -> {
                k.openParkInfo(park, ParkInfoCategory.ENTRANCE)
            }
            ParkTileSubTypes.OPERATING_DATES_TILE -> {
                k.openParkInfo(park, ParkInfoCategory.OPERATING_DATES)
            }
            ParkTileSubTypes.VISITOR_GUIDE_TILE -> {
                k.openParkInfo(park, ParkInfoCategory.VISITOR_GUIDE)
            }
            ParkTileSubTypes.PETS_TILE -> {
                k.openParkInfo(park, ParkInfoCategory.PETS)
            }
            ParkTileSubTypes.HYDROTHERMAL_FEATURE_TILE -> {
                k.openParkInfo(park, ParkInfoCategory.HYDROTHERMAL_FEATURES)
            }
            ParkTileSubTypes.WEB_PAGE -> {
                // A tile of another class makes webTile null, and a null URL or park name returns
                // without opening anything.
                val webTile = tile as? WebPageTileItem
                val url = webTile?.url
                val name = webTile?.name
                if (url == null) return
                val parkName = park.fullName ?: return
                k.openWebPage(url, name, parkName)
            }

            ParkTileSubTypes.WEB_CAMS_TILE -> {
                val parkCode = park.parkCode ?: return
                k.openWebcams(parkCode)
            }
            ParkTileSubTypes.ROADS_TILE -> {
                k.runWithContext { it.openRoads(park) }
            }
            ParkTileSubTypes.AR_EXPERIENCE_TILE -> {
                // Collects POI sites. A null arData or sites list makes poiSites null, which never
                // equals size 1, so the picker opens.
                val poiSites = arData
                    ?.sites
                    ?.filter { it.arType == ArType.POI }

                // With exactly one POI site, the AR view launches straight into it. The index is
                // looked up in the full sites list, not the filtered one: for sites SCENE, POI,
                // WILDLIFE the launch gets 1. A non-null poiSites already means arData and sites
                // are non-null here.
                if (poiSites?.size == 1) {
                    val arLauncher = ArLauncher(this)
                    arLauncher.launch(
                        park.parkCode,
                        park.fullName,
                        arData!!.sites!!.indexOfFirst{ it.arType == ArType.POI }
                    )
                } else {
                    // Zero or several POI sites open the picker screen, built from the router's
                    // activity, so the user can choose.
                    val intent = Intent(
                        k.activity,
                        CyvoRixScreenActivity::class.java
                    )

                    intent.putExtra(
                        "parkCode",
                        park.parkCode
                    )

                    intent.putExtra(
                        "parkName",
                        park.fullName
                    )

                    startActivity(intent)
                }
            }

            ParkTileSubTypes.AR_WILDLIFE_TILE -> {
                // indexOfFirst returns -1 when there is no wildlife site, and takeIf turns that
                // into null so nothing launches. Only the first wildlife site is used.
                val wildlifeIndex = arData?.sites?.indexOfFirst{ it.arType == ArType.WILDLIFE}?.takeIf { it >= 0 }
                if (wildlifeIndex != null) {
                    val arLauncher = ArLauncher(this)
                    arLauncher.launch(park.parkCode, park.fullName, wildlifeIndex)
                }
            }
            ParkTileSubTypes.AR_SCENE_TILE -> {
                // Scene sites are matched on both type and a name equal to the tile name, so each
                // scene tile opens its own site; no match launches nothing.
                val sceneIndex = arData?.sites?.indexOfFirst{ it.arType == ArType.SCENE && it.name == tile.name}?.takeIf { it >= 0 }
                if (sceneIndex != null) {
                    val arLauncher = ArLauncher(this)
                    arLauncher.launch(park.parkCode, park.fullName, sceneIndex)
                }
            }
            ParkTileSubTypes.GTFS_TILE -> {
                // The transit screen opens only when the park code is present.
                val parkCode = park.parkCode
                if(parkCode != null) {
                    k.openGtfs(parkCode)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the intent with the router's activity as context but starts it from the receiver.
     */
    private fun FragmentActivity.openGeyserPredictions(
        k: ParkHomeRouter,
        park: ParksDataResponse
    ) {
        val intent = Intent(
            k.activity,
            GeyserPredictionsActivity::class.java
        )

        intent.putExtra(
            "parkCode",
            park.parkCode
        )

        startActivity(intent)
    }

    /**
     * The saved list receives park.name under parkName, whereas the postcard and map screens
     * receive fullName.
     */
    private fun FragmentActivity.openSavedList(park: ParksDataResponse) {
        val intent = Intent(
            this,
            ParkSavedListActivity::class.java
        )

        intent.putExtra(
            "parkCode",
            park.parkCode
        )
        intent.putExtra(
            "parkName",
            park.name
        )
        startActivity(intent)
    }

    /**
     * Starts the postcard screen with the park's full name and code.
     */
    private fun FragmentActivity.openPostcard(park: ParksDataResponse) {
        val intent = Intent(
            this,
            PostcardActivity::class.java
        )
        intent.putExtra(
            "parkName",
            park.fullName
        )
        intent.putExtra("parkCode", park.parkCode)
        startActivity(intent)
    }

    /**
     * Starts the roads screen with only the park code.
     */
    private fun FragmentActivity.openRoads(park: ParksDataResponse) {
        val intent = Intent(
            this,
            ParkRoadsActivity::class.java
        )

        intent.putExtra(
            "parkCode",
            park.parkCode
        )

        startActivity(intent)
    }



    /**
     * Finishes the hosting activity through the holder.
     */
    override fun showLoading() {
        runWithContext { it.finishScreen() }
    }

    /**
     * Opens the map screen for the park and passes nearbyHint through unchanged.
     */
    override fun showParkSummary(
        parkCode: String,
        parkName: String,
        nearbyHint: Boolean
    ) {
        runWithContext {
            it.openNearbyMap(
                parkCode,
                parkName,
                nearbyHint
            )
        }
    }

    /**
     * Starts an email to the given address through AssetReader.
     */
    override fun showParkAlert(email: String, subject: String?, bodyHtml: String?) {
        runWithContext { it.composeEmail(email, subject, bodyHtml) }
    }

    /**
     * Hands the number to the dial helper in AssetReader.
     */
    override fun showMessage(phone: String) {
        runWithContext { it.dialPhoneScreen(phone) }
    }

    /**
     * Shows the save-to-list sheet; onResult receives the sheet's boolean later, after this call
     * has returned.
     */
    override fun showMap(parkCode: String, onResult: (Boolean) -> Unit) {
        runWithContext { it.showSaveDialog(parkCode, onResult) }
    }

    /**
     * Shares the park by name and URL through ShareHelper.
     */
    override fun showContact(parkCode: String, parkName: String, parkUrl: String) {
        runWithContext { it.sharePark(parkName, parkUrl) }
    }

    /**
     * Passing this gives openEventDetails the router whose activity builds the intent.
     */
    override fun showEvents(event: EventsDataResponse, date: Date?) {
        runWithContext { it.openEventDetails(this, event, date) }
    }

    /**
     * Starts directions to fullAddress.
     */
    override fun showTitle(parkName: String, fullAddress: String) {
        runWithContext { it.openDirectionsScreen(fullAddress) }
    }

    /**
     * Formats the park code into the map_geo URI and opens an external maps app with it.
     */
    override fun showEmpty(parkCode: String) {
        runWithContext { it.openMapsApp(parkCode) }
    }

    /**
     * Opens the given URL in an external viewer when it matches Patterns.WEB_URL.
     */
    override fun showError(directionsUrl: String) {
        runWithContext { it.openUrlInBrowser(directionsUrl) }
    }

    /**
     * Opens the transit screen through the holder; the GTFS tile also reaches it through k.
     */
    fun openGtfs(parkCode: String) {
        runWithContext { it.openGtfsScreen(parkCode) }
    }

    /**
     * Opens the multimedia screen for the park.
     */
    override fun showToast(parkCode: String) {
        runWithContext { it.openMultimedia(parkCode) }
    }

    /**
     * Passes the router so that openAlertUrl can reach the deep link handler; the route runs only
     * when the alert URL matches a web URL pattern.
     */
    override fun showFilters(alert: AlertsModel.Alert) {
        runWithContext { it.openAlertUrl(alert, this) }
    }

    /**
     * The fees section's details: the park's entrance screen.
     */
    override fun openFees(parkCode: String) {
        // Only the park code is forwarded to the entrance screen.
        runWithContext { it.startActivity(Intent(it, EntranceDetailsActivity::class.java).putExtra("parkCode", parkCode)) }
    }

    /**
     * The nearby-visits hint: the user's visits.
     */
    override fun openVisits(parkCode: String) {
        // Starts the visits list without any extras.
        runWithContext { it.startActivity(Intent(it, VisitsListingActivity::class.java)) }
    }

    /**
     * The offline-maps entry: the downloaded parks screen.
     */
    override fun openOfflineMaps(parkCode: String) {
        // Starts the downloaded parks screen without any extras.
        runWithContext { it.startActivity(Intent(it, PriroTixActivity::class.java)) }
    }

    /**
     * Nothing is routed until the view model has loaded a park. AR data may still be null, and the
     * AR cases then open the picker or do nothing.
     */
    override fun showTile(tile: TileModel, internalState: ParkHomeViewModel.InternalState) {
        val park = internalState.park ?: return
        val arData = internalState.arResponse
        runWithContext { it.routeTile(tile, park, arData, this, internalState = internalState) }
    }

    /**
     * Forwards the block to the holder's withActivity; the private FragmentActivity extensions
     * receive their activity this way.
     */
    fun runWithContext(block: (FragmentActivity) -> Unit) {
        contextRunner.withActivity(block)
    }

}
