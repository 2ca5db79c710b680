/*
 * Builds explicit intents for the app's park screens (place details, amenity and asset listings,
 * category listings, events, geyser predictions, tours, park home, in-app web page) and an
 * implicit view intent for arbitrary URIs. Each public method fills its intent with string-keyed
 * extras and passes it to startActivitySafely. That method starts the activity from the caller's
 * context when one is given, or from the injected application context otherwise. openAmenity also
 * writes the amenities response to preferences as JSON before launching.
 */
package gov.fendabex.mobileapp.utils.handler

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.navigation6.NavigationExtra
import app.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper.isLocationCategoryPresent
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity
import java.util.Date

class ParkNavigationHandler(
    applicationContext: Context, sharedPreferencesStorage: AppPreferences
) {

    /**
     * Used as the fallback whenever a caller passes a null context. openAmenity and openAssets
     * also use it for their string resources, even when the caller supplies its own context.
     */
    private val appContext: Context = applicationContext
    private val preferencesStorage: AppPreferences = sharedPreferencesStorage

    /**
     * Shared by the four place openers (campgrounds, place, things to do, visitor center), which
     * differ only in the place type. The "place_type" extra is added only when that argument is
     * non-null, and every caller here passes a value.
     */
    private fun openPlaceDetails(
        context: Context?,
        id: String,
        parkCode: String,
        parcelable: Parcelable?,
    ) {
        val intent = Intent(context ?: appContext, NewPlaceDetailsActivity::class.java)
        intent.putExtra("place_id", id)
        intent.putExtra("parkCode", parkCode)
        parcelable?.let { intent.putExtra("place_type", it) }
        startActivitySafely(context, intent)
    }

    // Falls back to the application context; an Application context needs a new task
    private fun startActivitySafely(context: Context?, intent: Intent) {
        // The new-task check looks at the original argument, not ctx. A null context launches from
        // appContext with the flag, and an Activity context launches unflagged into its own task.
        val ctx = context ?: appContext
        ctx.startActivity(
            if (context == null || context is Application) intent.withNewTaskFlag() else intent
        )
    }

    private fun Intent.withNewTaskFlag(): Intent {
        // This assignment replaces any flags already on the intent rather than adding to them. It
        // mutates the same intent and returns it.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return this
    }

    fun openAmenity(
        context: Context?,
        itemId: String,
        parkCode: String,
        parkName: String?,
        amenitiesResponse: AmenitiesResponse
    ) {
        // The explicit TypeToken fixes the serialized type as AmenitiesResponse. Each call
        // overwrites amenitiesList, and the write happens before the activity starts. itemId is
        // sent under "activityName".
        val json = Gson()
        preferencesStorage.amenitiesList =
            json.toJson(amenitiesResponse, object : TypeToken<AmenitiesResponse>() {}.type)

        val intent = Intent(context ?: appContext, AssetsListingActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("activityName", itemId)
        intent.putExtra("screenName", appContext.getString(R.string.amenities))
        startActivitySafely(context, intent)
    }

    fun openUri(context: Context?, uri: Uri) {
        // Any exception from the launch is swallowed, for example when no installed app handles
        // the URI, and nothing is reported. Only openUri does this; the other openers let launch
        // failures propagate.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivitySafely(context, intent)
        }
    }

    fun openCampgrounds(context: Context?, id: String, parkCode: String) {
        openPlaceDetails(context, id, parkCode, PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS)
    }

    fun openEventDetails(context: Context?, event: EventsDataResponse, date: Date?) {
        val intent = Intent(context ?: appContext, EventsDetailsActivity::class.java)
        intent.putExtra("eventDetails", event)
        // When no date is given, the event's own getNextValidDate() supplies the "EventDate"
        // extra.
        intent.putExtra("EventDate", date ?: event.getNextValidDate())
        startActivitySafely(context, intent)
    }

    fun openGeyserPredictions(context: Context?, parkCode: String) {
        val intent = Intent(context ?: appContext, GeyserPredictionsActivity::class.java)
        intent.putExtra("parkCode", parkCode)
        startActivitySafely(context, intent)
    }

    fun openLocationCategory(
        context: Context?,
        parkCode: String,
        parkName: String?,
        customTilesResponse: LocationCategoryDataResponse
    ) {
        // Null assets count as false. True routes to CategoriesListingActivity with the title
        // under "categoryTitle", and false routes to AssetsListingActivity with the title under
        // "screenName". Both targets then get the park name, the park code and the whole response.
        val isLanneRexPresent = customTilesResponse.assets?.let {
            it.isLocationCategoryPresent()
        } ?: false

        val intent: Intent
        if (isLanneRexPresent) {
            intent = Intent(context ?: appContext, CategoriesListingActivity::class.java)
            intent.putExtra("categoryTitle", customTilesResponse.title)
        } else {
            intent = Intent(context ?: appContext, AssetsListingActivity::class.java)
            intent.putExtra("screenName", customTilesResponse.title)
        }
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("locationCategory", customTilesResponse)
        startActivitySafely(context, intent)
    }

    fun openParkHome(context: Context?, parkCode: String) {
        val intent = Intent(context ?: appContext, NewParkHomeActivity::class.java)
        // The park home screen reads its code under "ph-parkCode", not the "parkCode" key the
        // other screens use.
        intent.putExtra("ph-parkCode", parkCode)
        startActivitySafely(context, intent)
    }

    fun openPlace(context: Context?, id: String, parkCode: String) {
        openPlaceDetails(
            context,
            id,
            parkCode,
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE
        )
    }

    fun openThingsToDo(context: Context?, id: String, parkCode: String) {
        openPlaceDetails(
            context,
            id,
            parkCode,
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO
        )
    }

    /**
     * The parameter order here is parkCode then itemId, the reverse of the place openers' id then
     * parkCode.
     */
    fun openTour(context: Context?, parkCode: String, itemId: String) {
        val intent = Intent(context ?: appContext, TourDetailsActivity::class.java)
        intent.putExtra("tour_id", itemId)
        intent.putExtra("parkCode", parkCode)
        startActivitySafely(context, intent)
    }

    fun openAssets(context: Context?, parkCode: String, parkName: String?) {
        val intent = Intent(context ?: appContext, AssetsListingActivity::class.java)
        intent.putExtra("parkName", parkName)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("screenName", appContext.getString(R.string.assets))
        startActivitySafely(context, intent)
    }

    fun openVisitorCenter(context: Context?, id: String, parkCode: String) {
        openPlaceDetails(context, id, parkCode, PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER)
    }

    fun openWebPage(context: Context?, uri: Uri) {
        val intent = Intent(context ?: appContext, WebPageActivity::class.java)
        // Unlike openUri, the URI is opened in the in-app WebPageActivity as a string inside a
        // NavigationExtra.Page with no title, and launch errors are not caught.
        intent.putExtra(
            "EXTRA_PAGE_NAVIGATION",
            NavigationExtra.Page(url = uri.toString(), title = null),
        )
        startActivitySafely(context, intent)
    }
}
