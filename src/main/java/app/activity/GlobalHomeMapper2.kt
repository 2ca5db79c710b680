/*
 * Turns park, visit, service, shortcut, event, featured-park and global-message data into UI
 * models for a home screen, wrapping each caller-supplied click callback into a per-item lambda
 * that captures that item's code or model. Plain list mappings return synchronously. Nearby parks
 * and visits go through RxJava because they need lookups that return Maybe or Single: state names
 * for park subtitles, and park names for visits. Nearby-park subtitles come from
 * buildParkSubtitle, which falls back to buildStateSubtitle. Visits are ordered by sortParksAsync
 * before being placed into a copy of the gallery state.
 */
package app.activity

import android.content.Context
import app.events.KeyLookup
import app.error.DateUtils
import app.format.TextFormatter
import app.format3.DistanceFormatter
import app.home2.ResourceIds
import app.home2.DalvoBexDataState
import app.home3.HomeState
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import app.imagemodel.MediumLevel
import app.navigation11.SearchRepository
import app.resources2.Result
import app.design.events.EventModel
import park.events.EventMapper
import zennotor.FeaturedUiItem
import zennotor.ServiceUiItem
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import app.home3.Nearby
import app.home3.RecentlyViewed

/**
 * Holds no mutable state of its own; each public method builds its result from its arguments and
 * the injected lookups, so the methods can be called in any order.
 */
class GlobalHomeMapper2(
    private val getParkNameByParkCodeProvider: SearchRepository,
    private val distanceFormatter: DistanceFormatter,
    private val getStateByCodeUseCase: KeyLookup,
    private val context: Context,
    private val eventsMapper: EventMapper
) {

    /**
     * Picks the subtitle by which fields are present: no addresses and no designation, or no
     * designation, gives states only; no addresses gives the HTML-stripped designation; otherwise
     * the designation is combined with the states. The addresses are only tested for emptiness,
     * never read.
     */
    private fun buildParkSubtitle(parks: ParksDataResponse): Single<String> {
        // Adds a space after each comma for display, so "CA,NV" becomes "CA, NV".
        val parkStates = parks.states?.replace(",", ", ")
        return when {
            parks.addresses.isNullOrEmpty() && parks.designation.isNullOrEmpty() -> {
                buildStateSubtitle(parkStates)
            }

            parks.addresses.isNullOrEmpty() -> {
                Single.just(TextFormatter.stripHtml(parks.designation))
            }

            parks.designation.isNullOrEmpty() -> {
                buildStateSubtitle(parkStates)
            }

            else -> {
                // Splits the raw field rather than parkStates, so the count is not affected by the
                // added spaces; split never returns an empty list, so the empty check below only
                // catches a null field.
                val states = parks.states?.split(",")
                if (states.isNullOrEmpty()) {
                    return Single.just("")
                }
                when {
                    // With two or more codes the spaced string is shown as it is, for example
                    // designation plus "CA, NV", without any lookup.
                    states.size > 1 -> {
                        Single.just(
                            context.getString(
                                DalvoBexDataState.designationWithStates,
                                parks.designation,
                                parkStates
                            )
                        )
                    }

                    // A single entry longer than two characters skips the lookup; only entries of
                    // up to two characters, such as "WY", go to getStateByCodeUseCase.
                    states.first().length > 2 -> {
                        Single.just(
                            context.getString(
                                DalvoBexDataState.designationWithStates,
                                parks.designation,
                                parkStates.toString()
                            )
                        )
                    }

                    else -> {
                        (getStateByCodeUseCase.lookup(states[0]) as Maybe<String>)
                            .defaultIfEmpty("")
                            .map {
                                // An empty lookup result has already become "", so the designation
                                // is still formatted, with an empty state part.
                                context.getString(
                                    DalvoBexDataState.designationWithStates,
                                    parks.designation,
                                    it
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Receives the already spaced string; splitting it on "," leaves leading spaces on later
     * entries, but with more than one entry only the count is used and the whole string is shown
     * after HTML stripping.
     */
    private fun buildStateSubtitle(parkStates: String?): Single<String> {
        val states = parkStates?.split(",")
        if (states.isNullOrEmpty()) {
            return Single.just("")
        }
        return when {
            states.size > 1 -> Single.just(
                TextFormatter.stripHtml(
                    parkStates
                )
            )
            else -> {
                (getStateByCodeUseCase.lookup(states[0]) as Maybe<String>)
                    .defaultIfEmpty("").map { TextFormatter.stripHtml(it) }
            }
        }
    }

    /**
     * Divides by the metres in one international mile, so 1609.344 gives 1.0 and 800 gives about
     * 0.5.
     */
    private fun metersToMiles(meters: Double): Double {
        return meters / 1609.344
    }

    /**
     * Keeps the input order and drops parks that lack a code or a name; the image uses the first
     * image URL, or null when there are no images.
     */
    fun toZennoTor(
        parks: List<ParksDataResponse>,
        onClick: (parkCode: String) -> Unit
    ): List<RecentlyViewed> {
        return parks.mapNotNull { park ->
            val parkCode = park.parkCode
            val parkName = park.name
            if (parkCode != null && parkName != null) {
                val images = park.images?.firstOrNull()?.url
                val image = ImageUiModel(
                    parkCode = parkCode,
                    imageUrl = images,
                    imageType = MediumLevel,
                    backgroundColor = ColorSource.ResourceColor(ResourceIds.resourceId)
                )
                RecentlyViewed(
                    parkCode = parkCode,
                    title = parkName,
                    image = image,
                    onClick = { onClick.invoke(parkCode) }
                )
            } else {
                null
            }
        }
    }

    /**
     * Subtitles are built with flatMapSingle, which may emit results out of input order. Each item
     * is therefore paired with its distance and sorted ascending at the end. A subtitle error
     * becomes "" instead of failing the whole list.
     */
    fun toNearestZennoTor(
        parks: Map<ParksDataResponse, Double>,
        onClick: (parkCode: String) -> Unit
    ): Single<List<Nearby>> {
        // Only the closest entry of each park code is kept
        return parks.entries
            .filter { it.key.parkCode != null && it.key.name != null }
            .groupBy { it.key.parkCode!! }
            .values
            .map { mapEntries -> mapEntries.minByOrNull { (_, distance) -> distance }!! }
            .run { Observable.fromIterable(this) }
            .flatMapSingle { (park, distance) ->
                buildParkSubtitle(park)
                    .onErrorReturn { "" }
                    .map { parkSubtitle ->
                        val parkCode = park.parkCode!!
                        // The non-null assertions hold because entries without a code or name were
                        // filtered out before grouping.
                        val title = park.name!!
                        val parkKey = park.parkCode
                        val imageUrl = park.images?.firstOrNull()?.url

                        val image = ImageUiModel(
                            parkCode = parkKey,
                            imageUrl = imageUrl,
                            imageType = LowLevel,
                            backgroundColor = ColorSource.ResourceColor(ResourceIds.resourceId)
                        )

                        // Distances below one mile are left empty
                        val formattedDistance = if (metersToMiles(distance) < 1) {
                            ""
                        } else {
                            // The formatter gets the raw metre value, not the mile value used for
                            // the threshold; for example, 1500 m is about 0.93 miles and stays
                            // empty, while 3000 m is formatted.
                            distanceFormatter.formatDistance(distance)
                        }

                        (Nearby(
                            parkCode = parkCode,
                            title = title,
                            image = image,
                            description = parkSubtitle,
                            distance = formattedDistance,
                            onClick = { onClick(park.parkCode!!) }
                        ) to distance)
                    }
            }
            .toList()
            .map { items -> items.sortedBy { it.second }.map { it.first } }
    }

    /**
     * Only services whose flag is exactly true are kept; null and false are both dropped, and
     * order is preserved.
     */
    fun toServiceItems(
        services: List<ServicesDataModel>,
        onClick: (ServicesDataModel) -> Unit
    ): List<ServiceUiItem> {
        return services
            .filter { it.showOnGlobalHome == true }
            .map {
                val serviceUiModel = it
                ServiceUiItem(
                    serviceModel = serviceUiModel,
                    onClick = { onClick.invoke(serviceUiModel) }
                )
            }
    }

    /**
     * Each visit's park name is looked up with flatMapSingle, so completion order is arbitrary and
     * the sort afterwards sets the final order. A failed lookup has no fallback here, so it fails
     * the whole returned Single. Images start as Loading. The hint flags are copied from the
     * parameters as written, and showPermissionHint is true only when both hasError and isError
     * are false.
     */
    fun toVisitGallery(
        gallery: HomeState.VisitsGallery,
        isRefresh: Boolean,
        isLoading: Boolean,
        isError: Boolean,
        hasError: Boolean,
        visits: List<VisitsEntry>,
        onClick: (String) -> Unit,
        onLongClick: (String) -> Unit
    ): Single<HomeState.VisitsGallery> {
        return Observable.fromIterable(visits)
            .flatMapSingle { visit ->
                (getParkNameByParkCodeProvider.lookup(visit.parkCode, true) as Single<String>)
                    .map { parkName ->
                        val id = visit.id
                        // getDate is declared in VisitsEntry's companion scope, so
                        // with(VisitsEntry) is needed to call it on the visit.
                        val visitDate = with(VisitsEntry) { visit.getDate() }
                        val visitRaw = visit.startDate
                        val parkCode = visit.parkCode
                        val status = visit.pinOrder
                        HomeState.VisitsGallery.Visit(
                            visitId = id,
                            images = Result.Loading(),
                            pinOrder = status,
                            date = visitDate,
                            startDate = visitRaw,
                            parkName = parkName,
                            parkCode = parkCode,
                            onClick = { onClick(visit.parkCode) },
                            onLongClick = { onLongClick(visit.id) }
                        )
                    }
            }
            .toList()
            .flatMap { sortParksAsync(it) }
            .map { items ->
                gallery.copy(
                    visits = Result.Success(items),
                    showPinHint = isRefresh,
                    showTryHint = isError,
                    showCloudHint = isLoading,
                    showPermissionHint = !hasError && !isError
                )
            }
    }

    /**
     * Output follows the order of shortcuts. Each shortcut name is matched against activity
     * titles; with duplicate titles associateBy keeps the last activity. Shortcuts with no match,
     * or whose image is not a drawable resource, are skipped, and a repeated shortcut yields
     * repeated items.
     */
    fun toShortcutItems(
        activities: List<ExploreEntry.Item>,
        shortcuts: List<GlobalHome.Shortcut>,
        onClick: (item: ExploreEntry.Item, shortcutItem: GlobalHome.Shortcut) -> Unit
    ): List<ActivityModelWrapper> {
        val shortcutsList = mutableListOf<ActivityModelWrapper>()
        activities
            .associateBy { it.value.title }.let { shortcutMap ->
                shortcuts.forEach { shortcutItem ->
                    shortcutMap[shortcutItem.name]?.let { item ->
                        val icon = (item.image as? BackgroundResource.Drawable)?.id
                        if (icon != null) {
                            shortcutsList.add(
                                ActivityModelWrapper(
                                    image = icon,
                                    title = shortcutItem.name,
                                    onClick = { onClick(item, shortcutItem) }
                                )
                            )
                        }
                    }
                }
            }
        return shortcutsList
    }

    fun toEventItems(
        events: List<EventsDataResponse>,
        savedEventIds: Set<String>,
        onClick: (event: EventsDataResponse) -> Unit,
        onFavoriteClick: (event: EventsDataResponse, date: Date) -> Unit
    ): List<EventModel> {
        // Today is read once, so every event in this call is compared against the same date; the
        // mapper returning null removes that event.
        val currentDate = DateUtils.today()
        return events.mapNotNull { dataResponse -> eventsMapper.mapEvent(dataResponse, currentDate, savedEventIds, onClick, onFavoriteClick) }
    }

    fun toFeaturedItems(
        featuredParks: List<GlobalHome.FeaturedParks>,
        onClick: (park: GlobalHome.FeaturedParks) -> Unit
    ): List<FeaturedUiItem> {
        // Produces one item per featured park in the same order; each click passes back the park
        // it was built from.
        return featuredParks.map {
            FeaturedUiItem(it) { onClick.invoke(it) }
        }
    }

    fun withMessageActions(
        globalMessage: GlobalMessage,
        onPositiveClick: (globalMessage: GlobalMessage, url: String) -> Unit,
        onNegativeClick: (globalMessage: GlobalMessage) -> Unit,
        onContainerClick: () -> Unit
    ): GlobalMessage {
        // Only the first extracted URL is used; the message text itself is copied through
        // unchanged.
        val url = removeMessageUrls(globalMessage.message).removedUrls.firstOrNull()
        // The link button is expected only when a URL was found. The callbacks receive the
        // original globalMessage, not this copy.
        return globalMessage.copy(
            message = globalMessage.message,
            isOpenLinkButtonExpected = url != null,
            onPositiveClick = {
                if (url != null && url.firstOrNull() != null) {
                    // Reached only when the URL has at least one character, so an empty URL string
                    // makes the positive click do nothing.
                    onPositiveClick(globalMessage, url)
                }
            },
            onNegativeClick = { onNegativeClick(globalMessage) },
            onContainerClick = onContainerClick
        )
    }

    /**
     * Single.fromCallable defers the sort until subscription. Visits are ordered by pinOrder
     * descending, then startDate descending, then date descending, so a higher pin order always
     * wins and ties go to the later start.
     */
    private fun sortParksAsync(
        visits: List<HomeState.VisitsGallery.Visit>,
    ): Single<List<HomeState.VisitsGallery.Visit>> {
        return Single.fromCallable {
            visits.sortedWith(
                compareByDescending<HomeState.VisitsGallery.Visit> { it.pinOrder }
                    .thenByDescending { it.startDate }
                    .thenByDescending { it.date }
            )
        }
    }
}
