/*
 * Builds the ordered list of dashboard tiles for one park from park data, geyser predictions, road
 * closures, transit items and AR site data. combineParkData is the entry point: it calls each
 * private builder in a fixed order and appends whatever tile or tiles come back, so the call order
 * is the on-screen order. Builders that find no data return null, which the caller skips, while
 * the entrance, saved, news and postcard builders return a tile on every call. Titles come from
 * the injected StringResources, and the AR tiles also depend on an ARCore availability check made
 * through the Context. loadParks stands apart and emits a single passport tile only when passports
 * exist.
 */
package gov.fendabex.mobileapp.data.repository.parks

import android.content.Context
import com.google.ar.core.ArCoreApk
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource
import gov.fendabex.mobileapp.park.data.model.ColoredTileItem
import gov.fendabex.mobileapp.park.data.model.GeyserPredictionTileItem
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes
import gov.fendabex.mobileapp.park.data.model.RoadClosuresTileItem
import gov.fendabex.mobileapp.park.data.model.StandardTileItem
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import gov.fendabex.mobileapp.park.data.response.ar.Site
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import background.images.BackgroundImageProvider
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.net.URL
import app.park.repository.ParkDashboardRepository
import app.providers2.StringResources
import text.TextUtils2.nullIfBlank
import app.typed.Typed

/**
 * stringsRepository supplies every tile title and status text. context is used only for the ARCore
 * availability checks. The image provider and transit config source are read only by the transit
 * tile.
 */
class ParkTileRepositoryImpl(
    private val stringsRepository: StringResources,
    private val context: Context,
    private val gtfsImageProvider: BackgroundImageProvider,
    private val gtfsTransitConfigSource: GtfsTransitConfigSource
) : ParkDashboardRepository {

    /**
     * Only the size of passports matters, never its contents: null or empty completes the Maybe
     * without a value, and one or more entries yields the same fixed tile.
     */
    override fun loadParks(passports: List<*>?): Maybe<ColoredTileItem> {
        return if (passports.isNullOrEmpty()) {
            Maybe.empty()
        } else {
            Maybe.just(
                ColoredTileItem(
                    itemType = ParkTileSubTypes.PASSPORT_STAMPS_TILE,
                    name = stringsRepository.getString(R.string.nps_passport_prompt_title),
                    colorId = R.color.mobi_dark_blue,
                    iconId = R.drawable.ic_badges_white_24dp
                )
            )
        }
    }

    override fun combineParkData(
        data: ParksDataResponse,
        pages: List<Any?>,
        geyserResponse: GeyserPredictionResponse?,
        closure: RoadClosure?,
        gtfsItems: List<*>?,
        shouldStartLive: Boolean,
        arData: ArParkData?
    ): Single<List<Any?>> {
        // The callable runs at subscription time, not when this method is called. An exception
        // thrown while building, such as a malformed URL reaching a URL constructor, fails the
        // Single instead of returning a partial list.
        return Single.fromCallable {
            // The element type is Any? because the list mixes several tile classes with the
            // caller's raw pages entries.
            val list = arrayListOf<Any?>()
            this@ParkTileRepositoryImpl.whatToSeeTile(data)?.let(list::add)
            this@ParkTileRepositoryImpl.thingsToDoTile(data)?.let(list::add)
            this@ParkTileRepositoryImpl.whereToStayTile(data)?.let(list::add)
            this@ParkTileRepositoryImpl.toursTile(data)?.let(list::add)

            // Both the transit tile and the road closure tile need a park code. When data.parkCode
            // is null both are skipped, even if gtfsItems or closure hold data.
            data.parkCode?.let { parkCode -> this@ParkTileRepositoryImpl.gtfsTile(gtfsItems, parkCode) }?.let(list::add)
            data.parkCode?.let { parkCode -> this@ParkTileRepositoryImpl.roadClosuresTile(closure, parkCode) }?.let(list::add)
            this@ParkTileRepositoryImpl.arExperienceTile(arData)?.let(list::add)
            this@ParkTileRepositoryImpl.arWildlifeTile(arData)?.let(list::add)
            // addAll is used here because the scene builder returns one tile per scene site, so
            // several tiles can land at this position.
            this@ParkTileRepositoryImpl.arSceneTiles(arData)?.let(list::addAll)

            this@ParkTileRepositoryImpl.visitorCentersTile(data)?.let(list::add)
            // isHidden is fixed to true, so the geyser tile always carries the "about" text rather
            // than the live or predicted text. The tile is only built for park code "yell".
            this@ParkTileRepositoryImpl.buildPredictionRequest(
                parkCode = data.parkCode,
                response = geyserResponse,
                isLive = shouldStartLive,
                isHidden = true
            )?.let(list::add)
            // customTiles never returns null; an empty result simply adds nothing.
            this@ParkTileRepositoryImpl.customTiles(data).let(list::addAll)
            this@ParkTileRepositoryImpl.amenitiesTile(data)?.let(list::add)
            this@ParkTileRepositoryImpl.entranceTile(data).let(list::add)
            // pages entries are appended unchanged, nulls included, between the entrance tile and
            // the webcams tile.
            list.addAll(pages)

            this@ParkTileRepositoryImpl.webcamsTile(data)?.let(list::add)

            // These three tiles are added whatever the park data holds, so every result ends with
            // them, followed only by an optional volunteer tile.
            this@ParkTileRepositoryImpl.savedTile().let(list::add)
            this@ParkTileRepositoryImpl.newsTile().let(list::add)
            this@ParkTileRepositoryImpl.postcardTile().let(list::add)

            this@ParkTileRepositoryImpl.volunteerTile(data)?.let(list::add)

            list
        }
    }

    /**
     * Returns a geyser tile only for park code "yell", matched case-insensitively, so "YELL" also
     * qualifies. A null parkCode compares unequal through Kotlin's nullable String.equals and
     * falls to the null branch.
     */
    override fun buildPredictionRequest(
        parkCode: String?,
        response: GeyserPredictionResponse?,
        isLive: Boolean,
        isHidden: Boolean
    ): Typed? = when {
        parkCode.equals("yell", ignoreCase = true) -> {
            // The response's preview_url is preferred. The nested fallback below runs only when it
            // is null or empty.
            var imageUrl: String? = response?.preview_url
            if (imageUrl.isNullOrEmpty()) {
                // An empty items map, places list or images list leaves imageUrl null, just as
                // nulls along the chain do.
                val firstItem = response?.items?.values?.firstOrNull()
                imageUrl = firstItem?.placesResponse?.places?.firstOrNull()?.images?.firstOrNull()?.url
            }
            // Picks the "playing" icon for live data and the schedule icon otherwise, the same
            // pairing roadClosuresTile uses.
            val img = if (isLive) R.drawable.ic_playing_background_24dp else R.drawable.ic_schedule_white_24dp
            // isHidden is tested first, so it overrides isLive. For example, isHidden=true with
            // isLive=true selects geyser_predictions_about, and isHidden=false with isLive=false
            // selects road_closures_text_predicted. The value is a string resource id, resolved
            // below.
            val url = when {
                isHidden -> R.string.geyser_predictions_about
                isLive -> R.string.road_closures_text_live
                else -> R.string.road_closures_text_predicted
            }

            // Arguments are positional. The whole response is passed through with the tile,
            // together with isHidden.
            GeyserPredictionTileItem(
                parkCode,
                stringsRepository.getString(R.string.generic_soundscape),
                imageUrl,
                img,
                stringsRepository.getString(url), isHidden, response
            )
        }
        else -> null
    }

    private fun amenitiesTile(response: ParksDataResponse): ColoredTileItem? {
        // The tile is dropped only when both lists are null or empty. A park with places but no
        // visitor centers, or the reverse, still gets it.
        if (response.parksPlaces.isNullOrEmpty() && response.parksVisitorCenters.isNullOrEmpty()) {
            return null
        }
        return ColoredTileItem(
            ParkTileSubTypes.AMENITIES_TILE,
            stringsRepository.getString(R.string.mobi_nav_amenities_title),
            R.color.mobi_dark_blue,
            R.drawable.ic_amenities_tile_24dp
        )
    }

    /**
     *  return [StandardTileItem] data or null if unavailable
     */
    private fun arExperienceTile(data: ArParkData?): StandardTileItem? {
        // Each AR builder makes its own availability check, so one combineParkData call checks
        // three times. An unsupported device gets no AR tiles at all.
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        if (data == null || availability.isUnsupported) return null
        // Only POI sites count here. Scene and wildlife sites are handled by the other two AR
        // builders.
        val poiSites: List<Site> = data.sites.filter { it.arType == ArType.POI }

        // If there is one AR POI then this becomes a site specific tile (not a park wide tile)
        if (poiSites.size == 1) {
            val site = poiSites.first()
            val tileType = ParkTileSubTypes.AR_EXPERIENCE_TILE
            val tileTitle = site.name
            // The site's own cover image is preferred, with the park-wide AR cover as the
            // fallback. If both are missing, the tile has no image.
            val tileImage = site.cover?.url?.let { BackgroundResource.Image(URL(it)) }
                ?: data.cover?.url?.let { BackgroundResource.Image(URL(it)) }
            return StandardTileItem(
                name = tileTitle,
                image = tileImage,
                itemType = tileType,
                isFullHeight = true,
                isFullWidth = true,
                overlayEnabled = true
            )
            // If more than one AR POI then this becomes a park wide tile
        } else if (poiSites.size > 1) {
            // With two or more POI sites, the title becomes the generic string and only the
            // park-wide cover is used. Individual site names and covers are ignored.
            val tileType = ParkTileSubTypes.AR_EXPERIENCE_TILE
            val tileTitle = stringsRepository.getString(R.string.wildlife_ar_tile_title)
            val tileImage = data.cover?.url?.let { BackgroundResource.Image(URL(it)) }
            return StandardTileItem(
                name = tileTitle,
                image = tileImage,
                itemType = tileType,
                isFullHeight = true,
                isFullWidth = true,
                overlayEnabled = true
            )
        }
        // Reached when there are zero POI sites.
        return null
    }

    /**
     *  return [StandardTileItem] data or null if unavailable
     */
    private fun arSceneTiles(data: ArParkData?): List<StandardTileItem>? {
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        if (data == null || availability.isUnsupported) return null
        val availableScenes: List<Site> = data.sites.filter { site -> site.arType == ArType.SCENE }
        // Returns null rather than an empty list when no scene sites exist. The caller's ?.let
        // then skips the addAll call.
        if (availableScenes.isEmpty()) return null

        return availableScenes.map { scene ->
            val tileType = ParkTileSubTypes.AR_SCENE_TILE
            val tileTitle = scene.name
            // Each scene tile uses its own cover. A scene without a cover URL still gets a tile,
            // just without an image.
            val tileImage = scene.cover?.url?.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) }
            StandardTileItem(name = tileTitle, image = tileImage, itemType = tileType, isFullHeight = true, overlayEnabled = true, isFullWidth = true)
        }
    }

    /**
     *  return [StandardTileItem] data or null if unavailable
     */
    private fun arWildlifeTile(data: ArParkData?): StandardTileItem? {
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        if (data == null || availability.isUnsupported) return null
        // Only the first wildlife site is used. Any later wildlife sites produce no tiles.
        val wildlifeSite = data.sites.firstOrNull { site -> site.arType == ArType.WILDLIFE }
            ?: return null

        val tileType = ParkTileSubTypes.AR_WILDLIFE_TILE
        val tileTitle = wildlifeSite.name
        val tileImage = wildlifeSite.cover?.url?.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) }
        return StandardTileItem(name = tileTitle, image = tileImage, itemType = tileType, isFullHeight = true, isFullWidth = true, overlayEnabled = true)
    }

    /**
     * A null customTiles list is treated as empty. Entries with null or empty assets are dropped,
     * and a null title becomes an empty name.
     */
    private fun customTiles(response: ParksDataResponse): List<StandardTileItem> =
        (
            (response.customTiles ?: emptyList())
                .filter { customTile -> !customTile.assets.isNullOrEmpty() }
                .map { customTile ->
                    StandardTileItem(
                        itemType = ParkTileSubTypes.CUSTOM_TILE,
                        parkCode = response.parkCode,
                        name = customTile.title ?: "",
                        image = customTile.images?.firstOrNull()?.url?.let { BackgroundResource.Image(URL(it)) },
                        isFullHeight = true
                    )
                }
        ).distinct()

    /**
     * The response parameter is not read, so every park gets an identical entrance tile.
     */
    private fun entranceTile(response: ParksDataResponse): ColoredTileItem =
        ColoredTileItem(
            itemType = ParkTileSubTypes.ENTRANCE_TILE,
            name = stringsRepository.getString(R.string.road_closures_gates_header),
            colorId = R.color.mobi_dark_blue,
            iconId = R.drawable.ic_entrance_stations_white_24dp
        )

    private fun gtfsTile(
        items: List<*>?,
        parkCode: String
    ): StandardTileItem? = when {
        items == null -> null
        items.isEmpty() -> null
        else -> {
            // A title configured for this park code overrides the default transportation string.
            // The background always comes from the image provider, keyed by the same park code.
            val customTitle = gtfsTransitConfigSource.getTileTitle(parkCode)
            StandardTileItem(
                ParkTileSubTypes.GTFS_TILE,
                name = customTitle ?: stringsRepository.getString(R.string.map_layers_option_transportation_to_parking),
                image = gtfsImageProvider.findBackground(parkCode), isFullHeight = true, isFullWidth = false, overlayEnabled = true
            )
        }
    }

    private fun newsTile(): ColoredTileItem {
        return ColoredTileItem(
            itemType = ParkTileSubTypes.NEWS_TILE,
            name = stringsRepository.getString(R.string.park_tile_news_text),
            colorId = R.color.mobi_dark_blue,
            iconId = R.drawable.ic_news_white_24dp
        )
    }

    private fun savedTile(): ColoredTileItem {
        return ColoredTileItem(
            itemType = ParkTileSubTypes.SAVED_TILE,
            name = stringsRepository.getString(R.string.saved_tile_title_text),
            colorId = R.color.mobi_dark_blue,
            iconId = R.drawable.ic_bookmark_tile_white_24dp
        )
    }

    private fun postcardTile(): ColoredTileItem {
        return ColoredTileItem(
            itemType = ParkTileSubTypes.POSTCARD_TILE,
            name = stringsRepository.getString(R.string.postcards_tile_title_text),
            colorId = R.color.mobi_dark_blue,
            iconId = R.drawable.ic_postcard_tile_white_24dp
        )
    }

    private fun roadClosuresTile(
        closure: RoadClosure?,
        parkCode: String
    ): RoadClosuresTileItem? {
        // A closure whose roads list is empty is treated like no closure. The live flag then
        // chooses both the banner text and the banner icon.
        return if (closure != null && closure.roads.isNotEmpty()) {
            val bottomBannerTextId =
                if (closure.live) R.string.road_closures_text_live else R.string.road_closures_text_predicted
            val bottomBannerImageId =
                if (closure.live) R.drawable.ic_playing_background_24dp else R.drawable.ic_schedule_white_24dp
            RoadClosuresTileItem(status = stringsRepository.getString(
                bottomBannerTextId
            ), name = stringsRepository.getString(R.string.road_closures_title),
                image = BackgroundResource.Drawable(R.drawable.ic_park_tile_road_closure_background_48dp),
                icon = BackgroundResource.Drawable(bottomBannerImageId),
                parkCode = parkCode)
        } else {
            null
        }
    }

    private fun thingsToDoTile(response: ParksDataResponse): StandardTileItem? {
        // A tile exists as soon as there is one thing to do. Only that first item's first image is
        // used, and the image may be null.
        return response.thingsToDo?.firstOrNull()?.let { thingToDo ->
            StandardTileItem(
                ParkTileSubTypes.THINGS_TO_DO_TILE, response.parkCode, stringsRepository.getString(R.string.mobi_nav_things_to_do_title),
                thingToDo.images?.firstOrNull()?.url?.let { BackgroundResource.Image(URL(it)) }, isFullHeight = true
            )
        }
    }

    private fun toursTile(response: ParksDataResponse): StandardTileItem? {
        // The tile is null when tours is null, empty, or its first entry is null. The image is
        // always the fixed tours drawable, never a tour photo.
        return if (response.tours?.firstOrNull() != null) {
            val drawable = BackgroundResource.Drawable(R.drawable.ic_tours_tile_white)
            StandardTileItem(ParkTileSubTypes.TOURS_TILE, response.parkCode, stringsRepository.getString(R.string.tabbar_tours), drawable, isFullHeight = true, overlayEnabled = false)
        } else {
            null
        }
    }

    private fun visitorCentersTile(response: ParksDataResponse): StandardTileItem? {
        // only show visitor centers associated with the park
        val visitorCenters = response.visitorCenters?.filter { vc -> vc.parkCode == vc.relatedParkCode }
        return visitorCenters?.find { vc -> vc.parkCode == vc.relatedParkCode }?.let { visitorCenter ->
            StandardTileItem(
                ParkTileSubTypes.VISITOR_CENTERS_TILE, response.parkCode,
                stringsRepository.formatTwoInts(R.plurals.visitor_centers_near_you_plurals, visitorCenters.size), visitorCenter.images?.firstOrNull()?.url?.let { BackgroundResource.Image(URL(it)) },
                isFullHeight = true
            )
        }
    }

    private fun volunteerTile(response: ParksDataResponse): ColoredTileItem? {
        // A null or empty volunteer list means no tile. The list's contents are not otherwise
        // read.
        return response.volunteerOpportunities.let { list ->
            if (list.isNullOrEmpty()) {
                null
            } else {
                ColoredTileItem(
                    itemType = ParkTileSubTypes.VOLUNTEER_OPPORTUNITIES_TILE,
                    name = stringsRepository.getString(R.string.mobi_nav_park_volunteer),
                    colorId = R.color.mobi_dark_blue,
                    iconId = R.drawable.ic_volunteer_hand_white_24dp
                )
            }
        }
    }

    private fun webcamsTile(response: ParksDataResponse): ColoredTileItem? {
        // Like volunteerTile, the tile only depends on whether webcams is null or empty; its text
        // and icon are fixed resources.
        return response.webcams.let { list ->
            if (list.isNullOrEmpty()) {
                null
            } else {
                ColoredTileItem(
                    itemType = ParkTileSubTypes.WEB_CAMS_TILE,
                    name = stringsRepository.getString(R.string.mobi_nav_podcast_title),
                    colorId = R.color.mobi_dark_blue,
                    iconId = R.drawable.ic_podcast_tile_white_24dp
                )
            }
        }
    }

    private fun whatToSeeTile(response: ParksDataResponse): StandardTileItem? {
        // The inner return exits whatToSeeTile itself, since let is inline. The tile needs
        // whatToSee to be non-null with non-empty assets, and its image is whatToSee's first
        // image, if any.
        return response.whatToSee?.let { whatToSee ->
            val assets = whatToSee.assets
            return whatToSee.takeIf { !assets.isNullOrEmpty() }?.let {
                StandardTileItem(
                    ParkTileSubTypes.WHAT_TO_SEE_TILE, response.parkCode, stringsRepository.getString(R.string.what_to_see_title),
                    it.images?.firstOrNull()?.url?.let { BackgroundResource.Image(URL(it)) }, isFullHeight = true
                )
            }
        }
    }

    private fun whereToStayTile(response: ParksDataResponse): StandardTileItem? {
        // Mirrors whatToSeeTile: null whereToStay or empty assets gives null; otherwise its first
        // image, which may be absent, backs the tile.
        return response.whereToStay?.let { whereToStay ->
            val assets = whereToStay.assets
            return whereToStay.takeIf { !assets.isNullOrEmpty() }?.let {
                StandardTileItem(
                    ParkTileSubTypes.WHERE_TO_STAY_TILE, response.parkCode, stringsRepository.getString(R.string.where_to_stay_title),
                    it.images?.firstOrNull()?.url?.let { BackgroundResource.Image(URL(it)) }, isFullHeight = true
                )
            }
        }
    }
}
