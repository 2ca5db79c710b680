/*
 * Turns an incoming link into one in-app navigation call on ParkNavigationHandler and returns it
 * as a Completable. route checks the host, then the tour-view form, then reads an optional park
 * code from the first path segment and tests the path predicates in a fixed order, where the first
 * match picks the handler. Handlers that need data fetch park codes, park details, amenities,
 * location categories or events on the io scheduler and navigate once the data arrives. The
 * id-based handlers and routeEvent end quietly on lookup errors, while the zip-based and park
 * handlers pass errors on to the subscriber.
 */
package gov.fendabex.mobileapp.utils.handler

import amenities.AmenitiesLookupService
import android.content.Context
import android.net.Uri
import app.data.dao.EventsDao
import app.error.DateUtils
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper.unwrapAll
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps no mutable state, so each call builds a fresh chain and nothing runs until the returned
 * Completable is subscribed, with the single exception of links on other hosts.
 */
class DeepLinkHandler(
    private val deepLinkRouter: ParkNavigationHandler,
    private val placeInfoRepository: AmenitiesLookupService,
    private val eventsDao: EventsDao
) {
    /**
     * Aliases are looked up after lowercasing in parseParkCode, so a first segment of PERL or perl
     * both route as valr.
     */
    companion object {
        // Park codes that are routed under another park's code.
        private val PARK_CODE_ALIASES = mapOf(
            "perl" to "valr"
        )
    }

    /**
     * Routes an incoming link to the matching screen.
     */
    fun route(context: Context, uri: Uri): Completable {
        if (!isNpsHost(uri)) {
            // This navigation runs immediately during route, not on subscription, and the
            // already-completed Completable only reports that it is done.
            deepLinkRouter.openUri(context, uri)
            return Completable.complete()
        }

        // Checked before any park code is read because this form carries its id in the query
        // string, e.g. /tours/view.htm?id=ab12 resolves the tour id AB12.
        if (isTourViewPath(uri)) {
            return routeParkByUri(uri, context)
        }

        // Null unless segment 0 is exactly four letters, so most predicates below fail for links
        // without a park prefix.
        val parkCode = getParkCode(uri)
        val geyserYellParkCode = matchGeyserYell(uri, parkCode)

        // Order decides overlaps: /yell/tours/abc matches isTourPath before isToursPath is tried,
        // while /abcd/tours has no segment 2 and falls through to isToursPath; the geyser check
        // also precedes isIndexPath.
        return when {
            // Each predicate already requires the segment to exist, so the complete() fallbacks
            // only satisfy the nullable type; ids reach handlers uppercased.
            isPlacePath(uri) -> getUpperSegment(uri, 1)?.let { routePlace(it, context) } ?: Completable.complete()
            isCampgroundPath(uri) -> getUpperSegment(uri, 1)?.let { routeCampground(it, context) } ?: Completable.complete()
            isVisitorCenterPath(uri) -> getUpperSegment(uri, 1)?.let { routeVisitorCenter(it, context) } ?: Completable.complete()
            isAmenitiesPath(uri, parkCode) -> getUpperSegment(uri, 2)?.let { routeAmenitiesPlaces(it, parkCode, context) } ?: Completable.complete()
            isLocationCategoryPath(uri, parkCode) -> getUpperSegment(uri, 2)?.let { routeLocationCategory(it, parkCode, context) } ?: Completable.complete()
            isTourPath(uri, parkCode) -> getUpperSegment(uri, 2)?.let { routeAmenity(it, parkCode, context) } ?: Completable.complete()
            geyserYellParkCode != null -> routeItem(geyserYellParkCode, context)
            isToursPath(uri, parkCode) -> routeParkFull(parkCode, context)
            isIndexPath(uri, parkCode) -> routeRecord(parkCode, context)
            else -> Completable.fromAction { dispatchLink(parkCode, context, uri) }
        }
    }

    // --- Simple dispatchers ---

    private fun routeRecord(parkCode: String?, context: Context): Completable {
        // A null park code completes without navigating.
        return parkCode?.let {
            Completable.fromAction { deepLinkRouter.openParkHome(context, it) }
        } ?: Completable.complete()
    }

    private fun routeItem(parkCode: String?, context: Context): Completable {
        return parkCode?.let {
            Completable.fromAction { deepLinkRouter.openGeyserPredictions(context, it) }
        } ?: Completable.complete()
    }

    // --- Path handlers ---

    /** Handles /places-by-id/X. */
    fun routePlace(id: String, context: Context): Completable {
        // Errors from the lookup end the chain with no navigation, and ignoreElement drops the
        // park code once it has been used.
        return placeInfoRepository.getPlaceValidParkCode(id) // Single<String>
            .subscribeOn(Schedulers.io())
            .onErrorComplete() // Errors end the chain without navigating
            .doOnSuccess { parkCode ->
                deepLinkRouter.openPlace(context, id, parkCode)
            }
            .ignoreElement()
    }

    /** Resolves the place's park code and opens things to do. */
    fun routeTour(id: String, context: Context): Completable {
        // Same lookup-then-navigate pattern as routePlace, but it opens the things-to-do screen.
        return placeInfoRepository.getPlaceValidParkCode(id)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .doOnSuccess { parkCode ->
                deepLinkRouter.openThingsToDo(context, id, parkCode)
            }
            .ignoreElement()
    }

    /** Handles /visitorcenters-by-id/X. */
    fun routeVisitorCenter(id: String, context: Context): Completable {
        // Same pattern as routePlace, using the visitor-centre park code lookup.
        return placeInfoRepository.getVisitorCenterValidParkCode(id)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .doOnSuccess { parkCode ->
                deepLinkRouter.openVisitorCenter(context, id, parkCode)
            }
            .ignoreElement()
    }

    /** Handles /campgrounds-by-id/X. */
    fun routeCampground(id: String, context: Context): Completable {
        // Same pattern as routePlace, using the campground park code lookup.
        return placeInfoRepository.getCampgroundValidParkCode(id)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .doOnSuccess { parkCode ->
                deepLinkRouter.openCampgrounds(context, id, parkCode)
            }
            .ignoreElement()
    }
    /** Handles /tours/view.htm?id=X */
    private fun routeParkByUri(uri: Uri, c: Context): Completable {
        // A missing or blank id skips the lookup and opens the link as a web page.
        val id = getQueryIdUpper(uri) ?: return routeUri(uri, c)

        // An error from the lookup or from routeAmenity falls back to opening the original URI as
        // a web page.
        return placeInfoRepository.getTourValidParkCode(id)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { parkCode -> routeAmenity(id, parkCode, c) }
            .onErrorResumeNext { routeUri(uri, c) }
    }

    fun routeAmenity(
        itemId: String,
        parkCodeLower: String?,
        context: Context
    ): Completable {
        // A null park code completes without opening the tour.
        return parkCodeLower?.let {
            Completable.fromAction { deepLinkRouter.openTour(context, it, itemId) }
        } ?: Completable.complete()
    }

    /** Handles /{park}/amenities/X */
    fun routeAmenitiesPlaces(
        itemId: String,
        parkCode: String?,
        c: Context
    ): Completable {
        // Without a park code there is no park to load, so nothing opens.
        if (parkCode == null) return Completable.complete()

        // Both lookups run on io at the same time, and both must succeed; an error from either
        // reaches the subscriber because no error handler is attached here.
        return Single.zip(
            placeInfoRepository.getParkSingle(parkCode).subscribeOn(Schedulers.io()),
            placeInfoRepository.getAmenitiesPlacesVisitorCentres(parkCode).subscribeOn(Schedulers.io()),
            BiFunction { p, a -> Pair(p, a) }
        )
            .subscribeOn(Schedulers.io())
            .map { (p, a) ->
                // Copy only the places and visitor centres into a fresh response
                Pair(
                    AmenitiesPlacesVisitorCentresResponse().apply {
                        parksPlaces = a.parksPlaces
                        parksVisitorCenters = a.parksVisitorCenters
                    },
                    p
                )
            }
            .flatMap { (a, p) ->
                placeInfoRepository.getAmenitiesByItem(a, itemId)
                    .map { item -> Pair(p, item) }
            }
            .flatMapCompletable { (park, data) ->
                val (title, amenity) = data
                // getAmenitiesByItem yields a pair, unpacked as the title and the amenity passed
                // to openAmenity.
                Completable.fromAction {
                    deepLinkRouter.openAmenity(c, title, parkCode, park.fullName, amenity)
                }
            }
    }

    fun routeParkFull(parkCode: String?, context: Context): Completable {
        // The inner parkCode shadows the parameter with its non-null value; park lookup errors
        // propagate to the subscriber.
        return parkCode?.let { parkCode ->
            placeInfoRepository.getParkSingle(parkCode)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { park ->
                    Completable.fromAction {
                        deepLinkRouter.openAssets(context,parkCode, park.fullName)
                    }
                }
        } ?: Completable.complete()
    }

    /**
     * The time is reduced to the start of its day in the device's default time zone; a null time
     * lets any event match.
     */
    fun routeEvent(id: String, time: Long?, c: Context): Completable {
        val startDate = time?.let {
            DateUtils.startOfDayFromMillis(it,TimeZone.getDefault())
        }

        // If no event in the list covers startDate, first throws NoSuchElementException, and the
        // trailing onErrorComplete turns that into completion without navigation.
        return eventsDao.getById(id)
            .subscribeOn(Schedulers.io())
            .map { it.findEvent(startDate) }
            .doOnSuccess { event ->
                deepLinkRouter.openEventDetails(c,event,startDate)
            }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Handles /{park}/location-categories-by-id/X.
     * Nested categories are unwrapped so that deep items can be found too.
     */
    fun routeLocationCategory(
        itemId: String,
        parkCode: String?,
        context: Context
    ): Completable {
        if (parkCode == null) return Completable.complete()

        // Both lookups must succeed, and their errors reach the subscriber.
        return Single.zip(
            placeInfoRepository.getParkSingle(parkCode).subscribeOn(Schedulers.io()),
            placeInfoRepository.getLatestLocationCategories(parkCode).subscribeOn(Schedulers.io()),
            BiFunction { parks, locationCategory -> parks to locationCategory }
        )
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { (park, customTiles) ->
                val allItems = customTiles.flatMap { it.unwrapAll() }.distinct()


                // Nested categories are flattened first so deep items can match, and because
                // itemId was uppercased, only ids equal to the uppercased segment are found.
                val foundLocationCategory = allItems.firstOrNull { it.id == itemId }

                if (foundLocationCategory == null) {
                    // An unknown id completes quietly instead of erroring.
                    return@flatMapCompletable Completable.complete()
                }


                Completable.fromAction {
                    deepLinkRouter.openLocationCategory(context,parkCode,park.fullName,foundLocationCategory)
                }
            }
    }

    // --- Fallbacks ---

    /** Opens the link as a web page when a park code was found, otherwise as a plain URI. */
    private fun dispatchLink(parkCode: String?, context: Context, uri: Uri) {
        // A link with a four-letter first segment opens as a web page, e.g. /abcd/news; one
        // without, such as /visit/x, goes to openUri.
        when (parkCode) {
            null -> deepLinkRouter.openUri(context, uri)
            else -> deepLinkRouter.openWebPage(context, uri)
        }
    }

    /** Opens the URI as a web page. */
    private fun routeUri(uri: Uri, context: Context): Completable {
        // Wrapped in fromAction so the page opens only on subscription.
        return Completable.fromAction {
            deepLinkRouter.openWebPage(context, uri)
        }
    }

    // --- Route Predicates ---

    private fun isNpsHost(uri: Uri) =
        uri.host.equals("fendabex.gov",true) || uri.host.equals("www.fendabex.gov",true)

    /**
     * Only https qualifies, so an http tour-view link has no park code (tours is five letters) and
     * ends in dispatchLink's openUri branch.
     */
    private fun isTourViewPath(uri: Uri): Boolean {
        val segments = uri.pathSegments
        return uri.scheme.equals("https", true) &&
                segments.size == 2 && segments[0] == "tours" && segments[1] == "view.htm"
    }

    /**
     * Only segment 1 has to exist, and any later segments are ignored.
     */
    private fun isVisitorCenterPath(uri: Uri): Boolean {
        val path0 = uri.pathSegments.getOrNull(0)
        val path2 = uri.pathSegments.getOrNull(1)
        return path0 == "visitorcenters-by-id" && path2 != null
    }

    /**
     * Reached only after isTourPath failed, so in practice this matches /abcd/tours with no item
     * segment.
     */
    private fun isToursPath(uri: Uri, parkCode: String?): Boolean {
        val path2 = uri.pathSegments.getOrNull(1)
        return parkCode != null && path2 == "tours"
    }

    /**
     * The regex is unanchored and case-insensitive, so index.htm, INDEX.HTML and any segment
     * containing them count as the index page.
     */
    private fun isIndexPath(uri: Uri, parkCode: String?): Boolean {
        val isRoot = uri.pathSegments.size == 1
        val isIndex = uri.pathSegments.size == 2 && "index\\.html?"
            .toRegex(RegexOption.IGNORE_CASE).containsMatchIn(uri.pathSegments[1])
        return parkCode != null && (isRoot || isIndex)
    }

    /**
     * Both tours-by-id and tours accept an item id in segment 2.
     */
    private fun isTourPath(uri: Uri, parkCode: String?): Boolean {
        val path1 = uri.pathSegments.getOrNull(1)
        val path2 = getUpperSegment(uri, 2)
        return parkCode != null && path2 != null &&
                (path1 == "tours-by-id" || path1 == "tours")
    }

    /**
     * Needs a park code plus an id in segment 2 after location-categories-by-id.
     */
    private fun isLocationCategoryPath(uri: Uri, parkCode: String?): Boolean {
        val path1 = uri.pathSegments.getOrNull(1)
        val path2 = getUpperSegment(uri, 2)
        return parkCode != null && path2 != null && path1 == "location-categories-by-id"
    }

    /**
     * Needs a park code, the amenities segment and an item id after it.
     */
    private fun isAmenitiesPath(uri: Uri, parkCode: String?): Boolean {
        val path1 = uri.pathSegments.getOrNull(1)
        val path2 = uri.pathSegments.getOrNull(2)
        return parkCode != null && path2 != null && path1 == "amenities"
    }

    /**
     * Only segment 1 has to exist, and any later segments are ignored.
     */
    private fun isCampgroundPath(uri: Uri): Boolean {
        val path0 = uri.pathSegments.getOrNull(0)
        val path2 = uri.pathSegments.getOrNull(1)
        return path0 == "campgrounds-by-id" && path2 != null
    }

    /**
     * Only segment 1 has to exist, and any later segments are ignored.
     */
    private fun isPlacePath(uri: Uri): Boolean {
        val path0 = uri.pathSegments.getOrNull(0)
        val path2 = uri.pathSegments.getOrNull(1)
        return path0 == "places-by-id" && path2 != null
    }

    /**
     * Kotlin's nullable equals with ignoreCase treats a missing segment as no match. The first
     * form returns the already-lowercased park code, and the second returns yell outright because
     * features is not a park code.
     */
    private fun matchGeyserYell(uri: Uri, parkCode: String?): String? {
        val segs = uri.pathSegments
        if (parkCode.equals("yell", true) &&
            segs.getOrNull(1).equals("planyourvisit", true) &&
            segs.getOrNull(2).equals("geyser-activity.htm", true)
        ) return parkCode
        if (segs.getOrNull(0).equals("features", true) &&
            segs.getOrNull(1).equals("yell", true) &&
            segs.getOrNull(2).equals("live", true) &&
            segs.getOrNull(3).equals("geysers.html", true)
        ) return "yell"
        return null
    }

    // --- Helper Utilities ---

    private fun getUpperSegment(uri: Uri, i: Int): String? =
        uri.pathSegments.getOrNull(i)?.uppercase(Locale.ROOT)

    /**
     * Returns null when segment 0 is missing or invalid.
     */
    private fun getParkCode(uri: Uri) =
        uri.pathSegments.getOrNull(0).parseParkCode()

    /**
     * A blank id counts as missing, so the caller falls back to the web page.
     */
    private fun getQueryIdUpper(uri: Uri) =
        uri.getQueryParameter("id")?.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT)

    /**
     * YELL becomes yell, perl becomes valr, and ab1c gives null; isLetter also accepts non-ASCII
     * letters.
     */
    private fun String?.parseParkCode(): String? {
        return this
            ?.takeIf { it.length == 4 && it.all { c -> c.isLetter() } }
            ?.lowercase(Locale.ROOT)
            ?.let { PARK_CODE_ALIASES[it] ?: it }
    }

    private fun List<EventsDataResponse>.findEvent(startDate: Date?): EventsDataResponse {
        // Returns the first event whose dates include startDate, or the first event at all when
        // startDate is null; an empty list or no match throws.
        return first { event ->
            startDate == null || startDate in event.datesList()
        }
    }
}
