/*
 * Stores app state as key-value entries in two private SharedPreferences files, one for general
 * data and one for favorites, and exposes each entry as a property whose reads and writes go
 * through a preference delegate. The general file is opened lazily on first use, and a change
 * listener is registered at that moment. That listener turns writes to five keys into emissions on
 * a LiveData or on BehaviorSubjects. Each observe method seeds its subject from the stored value
 * the first time it is called, so a subscriber gets the cached value first and later changes after
 * it. Two clear methods drop groups of list and map keys in a single edit.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AppPreferences(context: Context) : Settings {
    /**
     * The lazy block runs on the first .value read, and by then preferenceListener, declared
     * further down, has been assigned, provided nothing reads this file during construction.
     * Opening the file and registering the listener happen together exactly once, so every later
     * write through this file reaches the listener. The listener is held in a field of this class
     * because SharedPreferences keeps change listeners only weakly.
     */
    private val mainPreferences = lazy {
        context.applicationContext.getSharedPreferences("nps", Context.MODE_PRIVATE)
            .apply { registerOnSharedPreferenceChangeListener(preferenceListener) }
    } // notifications, filters, search, lists, maps, etc
    /**
     * Kept in a separate file with no listener registered, so changes to the two favorite lists
     * never reach any observer here.
     */
    private val favoritesPreferences = lazy { context.getSharedPreferences("nps.favorites", Context.MODE_PRIVATE) }

    /**
     * The listener fills this through postValue, which hands the value to the main thread, so
     * observers may see it a little later and only the latest of several quick posts.
     */
    private val snackbarEvents = MutableLiveData<Boolean>()
    /**
     * Each subject starts empty. It first gets a value either from its observe method or from the
     * listener when its key changes, whichever comes first.
     */
    private val layerTypeSubject = BehaviorSubject.create<String>()
    private val configurationModeSubject = BehaviorSubject.create<Boolean>()
    private val configurationModeShownSubject = BehaviorSubject.create<Boolean>()
    private val recentlyViewedTrailsSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Each delegate gets the Lazy holder rather than an opened file, and is bound to the key
     * string beside it. That string is the on-disk name, and the listener and the clear methods
     * must match it exactly.
     */
    private val tempFiltersList by StringPreference(mainPreferences, "pref_temp_filters_list", null)
    private val allFiltersList by StringPreference(mainPreferences, "pref_all_filters_list", null)
    private val selectedFiltersList by StringPreference(mainPreferences, "pref_selected_filters_list", null)
    private val eventList by StringPreference(mainPreferences, "pref_events_list", null)
    private val newsList by StringPreference(mainPreferences, "pref_news_list", null)
    private val allSearchList by StringPreference(mainPreferences, "pref_all_search_list", null)
    private val parkSearchList by StringPreference(mainPreferences, "pref_park_search_list", null)
    private val placeSearchList by StringPreference(mainPreferences, "pref_place_search_list", null)
    private val parkSearchedList by StringPreference(mainPreferences, "pref_park_search_list", null)
    private val searchText by StringPreference(mainPreferences, "pref_search_text", null)
    private val searchTypeAhead by StringPreference(mainPreferences, "pref_search_type_ahead_list", null)
    private val favoriteParkList by StringPreference(favoritesPreferences, "pref_favorite_park_list", null)
    private val favoritePlacesList by StringPreference(favoritesPreferences, "pref_favorite_places_list", null)
    val findAParkSearchFilterList by StringPreference(mainPreferences, "pref_find_a_park_search_filter_list", null)
    val findAParkChangedList by StringPreference(mainPreferences, "pref_find_a_park_park_changed_list", null)
    private val findAMelreTroList by StringPreference(mainPreferences, "pref_find_a_park_filter_list", null)
    private val parkHomeParkData by StringPreference(mainPreferences, "pref_park_home_park_data", null)
    var isInCurrentLocation by BooleanPreference(mainPreferences, "pref_is_in_current_location", false)
    override var thingsToDoList by StringPreference(mainPreferences, "pref_things_to_do_list", null)
    /**
     * Backed by the key that clearListPrefs removes as PREF_WHAT_TO_SEE_LIST.
     */
    var assetsList by StringPreference(mainPreferences, "pref_what_to_see_list", null)
    private val visitorCenterList by StringPreference(mainPreferences, "pref_visitor_center_list", null)
    private val whereToStayList by StringPreference(mainPreferences, "pref_where_to_stay_list", null)
    private val toursList by StringPreference(mainPreferences, "pref_tours_list", null)
    private val stopsList by StringPreference(mainPreferences, "pref_stops_list", null)
    override var amenitiesList by StringPreference(mainPreferences, "pref_amenities_list", null)
    /**
     * Declared val, so this class only reads it. The listener posts its value to snackbarEvents
     * whenever the key is written in the same file.
     */
    val snackbarIsStopped: Boolean by BooleanPreference(mainPreferences, "pref_snackbar_is_stopped", false)
    private val zendeNixList by StringPreference(mainPreferences, "pref_passport_stamps_list", null)
    private val webCamsList by StringPreference(mainPreferences, "pref_webcams_list", null)
    private val webCamParkList by StringPreference(mainPreferences, "pref_webcams_park_list", null)
    var volunteerList by StringPreference(mainPreferences, "pref_volunteer_list", null)
    private val fapTypeAheadParksList by StringPreference(mainPreferences, "pref_fap_type_ahead_park_list", null)
    private val pinnedPark by StringPreference(mainPreferences, "pinned_park", null)
    private val featurePhotoList by StringPreference(mainPreferences, "featured_photo_list", null)
    private val completeFeaturePhotoList by StringPreference(mainPreferences, "complete_featured_photo_list", null)
    var recentlyViewedParksList by StringPreference(mainPreferences, "recently_viewed_parks", null)
    /**
     * Every write here fires the listener's PREF_RECENTLY_VIEWED_TRAILS branch, which reads this
     * property back and pushes it to observeRecentlyViewedTrails subscribers.
     */
    var recentlyViewedTrailsByPark: String? by StringPreference(mainPreferences, "recently_viewed_trails_by_park", null)
    var isNotificationEnabled by BooleanPreference(mainPreferences, "is_noification_enabled", true)
    private val myListSelectedParkList by StringPreference(mainPreferences, "pref_my_list_selected_park_list", null)
    private val myListDetailParkList by StringPreference(mainPreferences, "pref_my_list_detail_park_list", null)
    private val myListDetailBackUpParkList by StringPreference(mainPreferences, "pref_my_list_detail_backup_park_list", null)
    private val mapAmenitiesList by StringPreference(mainPreferences, "pref_map_amenities_list", null)
    private val parkHomeAmenitiesList by StringPreference(mainPreferences, "pref_park_home_amenities_list", null)
    private val parksShowedNotification by StringPreference(mainPreferences, "pref_parks_showed_notification", null)
    var splashAPIDate1131 by StringPreference(mainPreferences, "pref_splash_api_date_1131", null)
    val myListData by StringPreference(mainPreferences, "pref_my_list_data", null)
    var listingMapVisitorCenters by StringPreference(mainPreferences, "pref_listing_map_visitor_centers", null)
    var listingMapPlaces by StringPreference(mainPreferences, "pref_listing_map_places", null)
    var listingMapCampgrounds by StringPreference(mainPreferences, "pref_listing_map_campgrounds", null)
    var listingMapTourStops by StringPreference(mainPreferences, "pref_listing_map_tour_stops", null)
    var listingMapTourStopsCustomList by StringPreference(mainPreferences, "pref_listing_map_tour_stops_custom_list", null)
    override var detailMapVisitorCenters by StringPreference(mainPreferences, "pref_detail_map_visitor_centers", null)
    override var detailMapPlaces by StringPreference(mainPreferences, "pref_detail_map_places", null)
    override var detailMapCampgrounds by StringPreference(mainPreferences, "pref_detail_map_campgrounds", null)
    private val parkHomeHashMap by StringPreference(mainPreferences, "pref_park_home_hash_map", null)
    private val isUpdateNotificationShown1131 by BooleanPreference(mainPreferences, "pref_update_notification_shown_db_v3_1131", false)
    var reSaveThingsToDoDone by BooleanPreference(mainPreferences, "pref_re_save_things_to_do", false)
    var reSaveLocationCategoriesDone by BooleanPreference(mainPreferences, "pref_re_save_location_categories", false)
    private val reSaveEventsDone by BooleanPreference(mainPreferences, "pref_re_save_events", false)
    private val featuredParksDescription by StringPreference(mainPreferences, "pref_featured_parks_description", "")
    private val nearbyParks by StringPreference(mainPreferences, "pref_nearby_parks", null)
    override var favouritesListMigrationDone by BooleanPreference(mainPreferences, "pref_favorites_migration", false)
    var isOnBoardingDismissed by BooleanPreference(mainPreferences, "pref_onboarding_status", false)
    var isLoadingScreenShown by BooleanPreference(mainPreferences, "pref_loading_screen_shown", false)
    /**
     * Counters and timestamps read as zero until first written. userSessionCount takes the Int
     * default, and the three time values take the Long one.
     */
    var userSessionCount by NumberPreference(mainPreferences, "pref_user_search_session", defaultInt)
    var userSessionLastTime by NumberPreference(mainPreferences, "pref_user_search_time", defaultLong)
    var userTime by NumberPreference(mainPreferences, "pref_user_time", defaultLong)
    var userReviewTime by NumberPreference(mainPreferences, "pref_user_review_time", defaultLong)
    var userReview by StringPreference(mainPreferences, "pref_user_review", null)
    /**
     * A write here reaches layerTypeSubject through the listener, so observeLayerType subscribers
     * get the new layer type without polling.
     */
    override var layerType: String? by StringPreference(mainPreferences, "pref_layer_type", null)
    var previousAppVersion by StringPreference(mainPreferences, "pref_previous_app_version", null)
    var parkDownloadingQueue by StringPreference(mainPreferences,"pref_park_downloading_queue", null)
    /**
     * These four hint flags default to true, so a hint counts as available until something sets it
     * to false.
     */
    override var isVisitsSuggestionAvailableOnSaved by BooleanPreference(mainPreferences, "pref_visits_suggestion_shown_on_saved", true)
    override var visitPinHintAvailable by BooleanPreference(mainPreferences, "pref_visit_pin_hint_available", true)
    override var visitTryHintAvailable by BooleanPreference(mainPreferences, "pref_visit_try_hint_available", true)
    override var visitCloudAvailable by BooleanPreference(mainPreferences, "pref_visit_cloud_available", true)
    private val recentQueries by StringPreference(mainPreferences,"pref_recent_queries", null)
    var activitiesLoaded by BooleanPreference(mainPreferences,"pref_activities_loaded", false)
    /**
     * Each of these two flags feeds its own subject. A write to the shown flag emits on
     * configurationModeShownSubject, and a write to the available flag emits on
     * configurationModeSubject.
     */
    override var isConfigurationModeShown: Boolean by BooleanPreference(mainPreferences, "pref_is_configuration_mode_shown", false)
    override var isConfigurationModeAvailable: Boolean by BooleanPreference(mainPreferences, "pref_is_configuration_mode_available", false)
    override var isTourPlaybackNotificationEnabled: Boolean by BooleanPreference(mainPreferences, "pref_is_tour_playback_notification_enabled", true)
    override var visitsScanned by BooleanPreference(mainPreferences,"pref_visit_scanned", false)
    /**
     * Counters that start at zero and are changed only by assignment from outside this class.
     */
    override var promptAnimationCount by NumberPreference(mainPreferences,"pref_prompt_anim", defaultInt)
    override var promptParkDownloaded by NumberPreference(mainPreferences,"pref_prompt_download", defaultInt)
    override var mapLayersHintShownCount by NumberPreference(mainPreferences, "pref_map_layers_hint_shown_count", defaultInt)
    override var trailInfoSwipeHintShownCount by NumberPreference(mainPreferences, "pref_trail_info_swipe_hint_shown_count", defaultInt)
    var widgetInstalled by BooleanPreference(mainPreferences, "pref_widget_installed", false)
    /**
     * Private and reached only through the two methods below, which read and write it unchanged.
     */
    private var visitsImportTracked by BooleanPreference(mainPreferences, "pref_visits_import_tracked", false)
    override fun hasTrackedVisitsImport(): Boolean = visitsImportTracked
    override fun setTrackedVisitsImport(tracked: Boolean) {
        visitsImportTracked = tracked
    }

    // Pushes changed values to their observers
    private val preferenceListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                when (key) {
                    // Only the five keys below emit; all other preferences, and everything in the
                    // favorites file, change without notifying anyone. The new value is read back
                    // through the delegate rather than from the callback's sharedPreferences. Null
                    // is sent as an empty string because RxJava 3 subjects reject null items.
                    PREF_RECENTLY_VIEWED_TRAILS -> recentlyViewedTrailsSubject.onNext(recentlyViewedTrailsByPark ?: "")
                    // Unlike the other four branches, this one goes to LiveData rather than an Rx
                    // subject.
                    PREF_SNACKBAR_IS_STOPPED -> snackbarEvents.postValue(snackbarIsStopped)
                    PREF_LAYER_TYPE -> layerTypeSubject.onNext(layerType ?: "")
                    PREF_CONFIGURATION_MODE_AVAILABLE -> configurationModeSubject.onNext(isConfigurationModeAvailable)
                    PREF_CONFIGURATION_MODE_SHOWN -> configurationModeShownSubject.onNext(isConfigurationModeShown)
                }
            }

    /**
     * Removes the stored lists for what to see, things to do, visitor centers, tours and amenities
     * in one editor. apply() therefore commits them together in memory and writes them to disk in
     * the background. The where-to-stay and stops lists stay in place. None of these keys is one
     * the listener reacts to, so no observer is notified.
     */
    fun clearListPrefs() {
        mainPreferences.value.edit().apply {
            remove(PREF_WHAT_TO_SEE_LIST)
            remove(PRE_THINGS_TO_DO_LIST)
            remove(PREF_VISITOR_CENTER_LIST)
            remove(PREF_TOURS_LIST)
            remove(PREF_AMENITIES_LIST)
            apply()
        }
    }

    // Maps functionality
    fun clearMapPrefs() {
        // Drops the five listing-map and three detail-map entries in one edit. As in
        // clearListPrefs, none of these keys reaches an observer, so anything already holding map
        // data keeps it until it reads again.
        mainPreferences.value.edit().apply {
            remove(PREF_LISTING_MAP_VISITOR_CENTERS)
            remove(PREF_LISTING_MAP_PLACES)
            remove(PREF_LISTING_MAP_CAMPGROUNDS)
            remove(PREF_LISTING_MAP_TOUR_STOPS)
            remove(PREF_LISTING_MAP_TOUR_STOPS_CUSTOM_LIST)

            remove(PREF_DETAIL_MAP_VISITOR_CENTERS)
            remove(PREF_DETAIL_MAP_PLACES)
            remove(PREF_DETAIL_MAP_CAMPGROUNDS)

            apply()
        }
    }

    /**
     * Seeds the subject from storage only while it is still empty. Once it holds a value, the
     * listener keeps it current, so a second seed is never needed. LATEST keeps only the newest
     * item for a slow consumer.
     */
    override fun observeLayerType(): Flowable<String> {
        if (layerTypeSubject.hasValue()) {
            return layerTypeSubject.toFlowable(BackpressureStrategy.LATEST)
        }
        // Runs only before any emission. Example: with nothing stored and no earlier call, the
        // subject gets "", so a new subscriber receives "" first and then each layer type written
        // later.
        layerTypeSubject.onNext(layerType ?: "")

        return layerTypeSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Same seeding pattern as observeLayerType. A Boolean needs no null mapping, so the stored
     * flag is pushed as it is, and an unwritten flag seeds as false.
     */
    override fun observeConfigurationModeAvailable(): Flowable<Boolean> {
        if (configurationModeSubject.hasValue()) {
            return configurationModeSubject.toFlowable(BackpressureStrategy.LATEST)
        }
        configurationModeSubject.onNext(isConfigurationModeAvailable)

        return configurationModeSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Same pattern again. An unwritten flag seeds as false, and a later write of true arrives
     * through the listener's PREF_CONFIGURATION_MODE_SHOWN branch.
     */
    override fun observeConfigurationModeShown(): Flowable<Boolean> {
        if (configurationModeShownSubject.hasValue()) {
            return configurationModeShownSubject.toFlowable(BackpressureStrategy.LATEST)
        }
        configurationModeShownSubject.onNext(isConfigurationModeShown)

        return configurationModeShownSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Same seeding pattern. A null stored value seeds as "", so subscribers get "" both when
     * nothing was ever written and after a null is written.
     */
    fun observeRecentlyViewedTrails(): Flowable<String> {
        if (recentlyViewedTrailsSubject.hasValue()) {
            return recentlyViewedTrailsSubject.toFlowable(BackpressureStrategy.LATEST)
        }
        recentlyViewedTrailsSubject.onNext(recentlyViewedTrailsByPark ?: "")

        return recentlyViewedTrailsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    companion object {
        // Used for property delegation
        private const val defaultInt = 0
        /**
         * Int and Long zero are kept apart so each NumberPreference gets a default of the same
         * numeric type as its property.
         */
        private const val defaultLong = 0L

        // Preference keys
        private const val PRE_THINGS_TO_DO_LIST = "pref_things_to_do_list"
        /**
         * These literals repeat keys written out in the delegate declarations and must stay
         * identical to them. If one differs, the listener branch or the clear step for that
         * preference matches nothing and does nothing.
         */
        private const val PREF_WHAT_TO_SEE_LIST = "pref_what_to_see_list"
        private const val PREF_VISITOR_CENTER_LIST = "pref_visitor_center_list"
        private const val PREF_TOURS_LIST = "pref_tours_list"
        private const val PREF_SNACKBAR_IS_STOPPED = "pref_snackbar_is_stopped"
        private const val PREF_AMENITIES_LIST = "pref_amenities_list"
        /**
         * No pref_ prefix here, matching the literal used by recentlyViewedTrailsByPark.
         */
        private const val PREF_RECENTLY_VIEWED_TRAILS = "recently_viewed_trails_by_park"
        private const val PREF_LISTING_MAP_VISITOR_CENTERS = "pref_listing_map_visitor_centers"
        private const val PREF_LISTING_MAP_PLACES = "pref_listing_map_places"
        private const val PREF_LISTING_MAP_CAMPGROUNDS = "pref_listing_map_campgrounds"
        private const val PREF_LISTING_MAP_TOUR_STOPS = "pref_listing_map_tour_stops"
        private const val PREF_LISTING_MAP_TOUR_STOPS_CUSTOM_LIST =
                "pref_listing_map_tour_stops_custom_list"
        private const val PREF_DETAIL_MAP_VISITOR_CENTERS = "pref_detail_map_visitor_centers"
        private const val PREF_DETAIL_MAP_PLACES = "pref_detail_map_places"
        private const val PREF_DETAIL_MAP_CAMPGROUNDS = "pref_detail_map_campgrounds"
        /**
         * This key and the two below drive the subject branches of the listener.
         */
        private const val PREF_LAYER_TYPE = "pref_layer_type"
        private const val PREF_CONFIGURATION_MODE_AVAILABLE = "pref_is_configuration_mode_available"
        private const val PREF_CONFIGURATION_MODE_SHOWN = "pref_is_configuration_mode_shown"
    }
}
