/*
 * Builds the list of dashboard tiles shown for a park. refreshParks loads geyser predictions, AR
 * site data and web page tiles in parallel on the io scheduler, and a failure in any of them
 * becomes an empty value. It passes the results to ParkDashboardRepository.combineParkData, then
 * TileListInjector calls composeTiles to add trails and all-places tiles. loadPark produces a
 * geyser prediction tile only for "yell", and deletePark clears cached AR data for a park code.
 */
package app.park3

import app.ar.sites.SiteStore
import app.util.date.EventDateUtils
import app.geyser2.GeyserRepository
import app.park.repository.ParkDashboardRepository
import app.park.screen.ParkRepository
import app.typed.Typed
import com.google.ar.core.ArCoreApk
import android.content.Context
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.data.repository.parks.WebPageTileRepository
import gov.fendabex.mobileapp.park.data.ParkContainer.Available
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes.ALL_PLACES_TILE
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes.TRAILS_TILE
import gov.fendabex.mobileapp.park.data.model.StandardTileItem
import gov.fendabex.mobileapp.park.data.model.TileModel
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL
import java.util.Optional

/**
 * This class is used to compose/ configure the list of all tiles that should be displayed for a park.
 *
 * There is a distinction between [TileModel] and [Typed].
 * Most of the used Tiles implement both of them, but you could have a [Typed] instance w/o a [TileModel].
 */
class ParkTileComposer(
        private val parkTilesRepository: ParkDashboardRepository,
        private val arRepository: SiteStore,
        private val geyserDataProvider: GeyserRepository,
        private val webPageTilesProvider: WebPageTileRepository,
        private val context: Context,
) : ParkRepository {

    /**
     * Whatever the dashboard repository emits is wrapped in a one-element list; an empty Maybe
     * stays empty.
     */
    override fun loadParks(zennoTor: List<*>?): Maybe<List<Typed>> {
        return (parkTilesRepository.loadParks(zennoTor) as Maybe<Typed>).map { listOf(it) }
    }

    /**
     * Fetches predictions, AR data and web page tiles
     * and then combines them to the final list of tiles
     * using the [TileListInjector]
     */
    override fun refreshParks(
            data: ParksDataResponse,
            park: Available.Full?,
    ): Single<List<Typed>> {
        // A null parkCode fails the whole refresh before any of the three sources is subscribed.
        val hasParkCodePresent = data.parkCode ?: return Single.error(Throwable("ParkCode is missing"))
        // Zip waits until all three sources have emitted. Errors in each source become an empty
        // value, so one failing source never fails the zip. lastOrError keeps only the final
        // page-tile emission, and errors if that stream completes without emitting anything.
        return Single.zip<Optional<GeyserPredictionResponse>, Optional<ArParkData>, List<Typed>, Triple<Optional<GeyserPredictionResponse>, Optional<ArParkData>, List<Typed>>>(
                geyserDataProvider.loadLocalPredictions()
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { Optional.empty() },
                fetchArData(hasParkCodePresent)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { Optional.empty() },
                webPageTilesProvider.getPageTiles(hasParkCodePresent).map<List<Typed>> { it }
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(EmptyListOnError)
                        .lastOrError(),
                TripleCombiner,
        )
                .flatMap { (predictions, arData, pageTiles) ->
                    parkTilesRepository.combineParkData(
                            data,
                            pageTiles,
                            predictions.orElse(null),
                            park?.roads,
                            park?.gtfs,
                            false,
                            arData.orElse(null),
                    ) as Single<List<Typed>>
                }
                .map(TileListInjector(park, this))
    }

    /**
     * Errors when ARCore reports the device as unsupported or the code is blank; refreshParks
     * turns that error into Optional.empty.
     */
    private fun fetchArData(parkCode: String?): Single<Optional<ArParkData>> {
        val isArCompatible = ArCoreApk.getInstance().checkAvailability(context)
        if (isArCompatible.isUnsupported || parkCode.isNullOrBlank()) {
            return Single.error(IllegalArgumentException("AR is not supported or parkCode is null"))
        }
        // If loadSite completes without a site, switchIfEmpty emits Optional.empty instead, so the
        // Single still yields a value.
        return arRepository.loadSite(parkCode)
                .map(OptionalArMapper)
                .switchIfEmpty(Single.just(Optional.empty<ArParkData>()))
    }

    /**
     * Loads the data for the geyser predictions dashboard tile, which only the park "yell" has.
     */
    override fun loadPark(parkCode: String): Maybe<Typed> {
        // Any park code other than "yell" completes empty without touching the geyser repository.
        return if (parkCode == "yell") {
            geyserDataProvider.getPredictions(parkCode)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { Optional.empty() }
                    .flatMapMaybe { it: Optional<Pair<GeyserPredictionResponse, Boolean>> ->
                        val geyserPredictionPair = it.orElse(null)
                        // A failed or empty prediction load leaves prediction null and the show
                        // flag false, yet buildPredictionRequest is still asked for a tile.
                        val prediction = geyserPredictionPair?.first
                        val showGeyserPredictions = geyserPredictionPair?.second ?: false
                        val data = parkTilesRepository.buildPredictionRequest(
                                parkCode,
                                prediction,
                                showGeyserPredictions,
                                false
                        )
                        // A null request completes the Maybe empty, so no geyser tile is shown.
                        if (data != null) Maybe.just(data) else Maybe.empty()
                    }
        } else Maybe.empty()
    }

    /**
     * Deleting a park here only clears its cached AR site data.
     */
    override fun deletePark(parkCode: String): Completable {
        return arRepository.clearCache(parkCode)
    }

    /**
     * Adds the trails and all-places tiles to the combined tiles. A current tile is removed only
     * if a newly built tile has the same subtype, and tiles that are not TileModel are always
     * kept.
     */
    internal fun composeTiles(
            park: Available.Full,
            currentTiles: List<Typed>,
    ): List<Typed> {
        val trailsTile = buildTrailsTile(park)
        // If an all-places tile already exists, none is built, so the existing one survives the
        // filter below.
        val allPlacesTile = if (hasTileOfSubtype(currentTiles)) null else buildAllPlacesTile(park)
        val createdSubtypes = listOf(trailsTile, allPlacesTile)
                .mapNotNull { it as? TileModel }
                .map { it.subtype }
                .toSet()
        val filteredTiles = currentTiles.filter { typed ->
            val subtype = (typed as? TileModel)?.subtype
            subtype == null || subtype !in createdSubtypes
        }
        // A new trails tile goes first, followed by the new all-places tile if there is one.
        return if (trailsTile != null) {
            listOfNotNull(trailsTile, allPlacesTile) + filteredTiles
        } else if (allPlacesTile != null) {
            // Put the all places tile right after an existing trails tile
            val trailsIndex = filteredTiles.indexOfFirst { typed ->
                (typed as? TileModel)?.subtype == TRAILS_TILE.ordinal
            }
            // Example: filtered [A, TRAILS, B] with a new all-places tile becomes [A, TRAILS,
            // ALL_PLACES, B]. Without a trails tile, ALL_PLACES is placed first.
            if (trailsIndex >= 0) {
                filteredTiles.toMutableList().apply {
                    add(trailsIndex + 1, allPlacesTile)
                }
            } else {
                listOfNotNull(allPlacesTile) + filteredTiles
            }
        } else {
            // Here both new tiles are null, so the filtered tiles are returned in their current
            // order.
            listOfNotNull(allPlacesTile) + filteredTiles
        }
    }

    /**
     * Returns null when the park says the tile should not show. A blank cover URL, or one that URL
     * rejects (the exception is caught by runCatching), falls back to the bundled drawable.
     */
    private fun buildTrailsTile(park: Available.Full): StandardTileItem? {
        if (!park.shouldShowTile()) return null
        val image = park.trailsModel.coverUrl
                ?.takeIf { it.isNotBlank() }
                ?.let { runCatching { BackgroundResource.Image(URL(it)) }.getOrNull() }
        return StandardTileItem(
                itemType = TRAILS_TILE,
                parkCode = park.park.parkCode,
                name = context.getString(R.string.dashboard_tile_trails_subtitle),
                image = image ?: BackgroundResource.Drawable(R.drawable.pail_6_16),
                isFullHeight = true,
                isFullWidth = true,
                overlayEnabled = true,
        )
    }

    /**
     * Only places that EventDateUtils marks as displayable count. Zero places or more than 15 (for
     * example 16) give no tile. The image comes from the first place image whose URL is non-blank
     * and parses; if there is none, the tile has no image.
     */
    private fun buildAllPlacesTile(park: Available.Full): StandardTileItem? {
        val currentPlaces = park.inParkPlaces
                .filter { EventDateUtils.isDisplayable(it) }
        if (currentPlaces.size !in 1..15) return null
        val coverUrl = currentPlaces.asSequence()
                .flatMap(::placeImages)
                .mapNotNull(::imageUrlOf)
                .mapNotNull { url -> toBackgroundImage(park, url) }
                .firstOrNull()
        return StandardTileItem(
                itemType = ALL_PLACES_TILE,
                parkCode = park.park.parkCode,
                name = context.getString(R.string.dashboard_tile_all_places_subtitle),
                image = coverUrl,
                isFullHeight = true,
                overlayEnabled = true,
        )
    }

    /**
     * Maps each TileModel's integer subtype through ParkTileSubTypes.of and checks it against
     * allPlacesTileSubTypes.
     */
    private fun hasTileOfSubtype(tiles: List<Typed>): Boolean {
        if (tiles.isEmpty()) return false
        return tiles.any { typed ->
            val subtype = (typed as? TileModel)?.subtype?.let { ParkTileSubTypes.of(it) }
            subtype in allPlacesTileSubTypes
        }
    }

    /**
     * A place with null images adds nothing to the search.
     */
    private fun placeImages(place: PlacesDataResponse): Sequence<DataParkImageResponse> {
        return place.images.orEmpty().asSequence()
    }

    /**
     * Null or blank URLs become null, so mapNotNull skips them.
     */
    private fun imageUrlOf(image: DataParkImageResponse): String? {
        return image.url?.takeIf { it.isNotBlank() }
    }

    private val allPlacesTileSubTypes = setOf(ALL_PLACES_TILE)

    /**
     * A URL that does not parse yields null, so the search moves on to the next image.
     */
    private fun toBackgroundImage(park: Available.Full, url: String): BackgroundResource.Image? {
        return runCatching { BackgroundResource.Image(URL(url)) }.getOrNull()
    }
}
