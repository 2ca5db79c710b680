/*
 * Builds the whole trails screen model from park, trail, category and things-to-do responses.
 * buildTrailsScreen is the only public entry point. It first converts the raw trail responses into
 * TrailItems. From those items and the raw responses it then derives map pins, filters, the
 * explore section, the recent, popular and other trail lists, external links and PDF maps. Each UI
 * callback passed in is wrapped into per-item click lambdas. The helpers share no state, and the
 * recent and popular lists are looked up in the converted trail list, so they only hold trails
 * that survived conversion.
 */
package app.trails.mapper

import app.format3.DistanceFormatter
import app.park.constants.ListLayout
import gov.fendabex.mobileapp.R
import app.trails.TrailsScreenModel
import app.trails.TrailsScreenModel.ExternalUrlsState
import app.trails.TrailsScreenModel.FilterKey
import app.trails.TrailsScreenModel.FilterSectionState
import app.trails.TrailsScreenModel.HikingCategoriesState
import app.trails.TrailsScreenModel.MapBlockState
import app.trails.TrailsScreenModel.MapPin
import app.trails.TrailsScreenModel.PdfMapsState
import app.trails.TrailsScreenModel.TrailItem
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.filterHikingThingsToDo
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsModelWrapper
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse
import park.trails.filter.TrailFilter

/**
 * Its only state is the injected distance formatter, which toTrailItem hands to
 * TrailFormatter.formatDistance.
 */
class TrailsScreenMapper(
    private val distanceFormatter: DistanceFormatter
) {
    /**
     * Entries whose url is null or blank after trimming are dropped. The id uses the index in the
     * unfiltered list, so a blank entry at 0 and a valid one at 1 gives "external-url-1-…". Two
     * entries with the same url at different positions still get distinct ids.
     */
    private fun buildExternalUrls(
        response: TrailsPdfDataResponse?,
        onExternalUrlClick: (String) -> Unit
    ): ExternalUrlsState {
        val list = response?.externalURLs?.list.orEmpty()
        return ExternalUrlsState(
            items = list.mapIndexedNotNull { index, item ->
                val url = item.url?.trim().orEmpty()
                val title = item.title.orEmpty()

                if (url.isBlank()) {
                    null
                } else {
                    ExternalUrlsState.Item(
                        id = "external-url-$index-$url",
                        title = title,
                        url = url,
                        onClick = {
                            onExternalUrlClick(url)
                        }
                    )
                }
            }
        )
    }

    /**
     * Filter keys are computed from the raw trail responses with an empty map as the second
     * argument, so trails that toTrailItem later drops still count here. Each item's click
     * forwards its own key.
     */
    private fun buildFilters(
        trails: List<TrailDataResponse>,
        onFilterClick: (FilterKey) -> Unit
    ): FilterSectionState {
        return FilterSectionState(
            items = TrailFilter.availableKeys(trails, emptyMap()).map { key ->
                FilterSectionState.Item(
                    key = key,
                    onClick = {
                        onFilterClick(key)
                    }
                )
            }
        )
    }

    /**
     * Builds one item per hiking category, with its first image and a count equal to its number of
     * assets (0 when assets is null). The explore-all item exists only when filterHikingThingsToDo
     * leaves at least one entry.
     */
    private fun buildExploreSection(
        parkCode: String,
        hikingCategories: List<LocationCategoryDataResponse>,
        thingsToDo: List<ThingsToDoDataResponse>,
        onHikingCategoryClick: (LocationCategoryDataResponse) -> Unit,
        onExploreAllHikesClick: () -> Unit
    ): HikingCategoriesState {
        // This filtered list decides both whether the explore-all item appears and its count.
        val thingsToDoItems = thingsToDo.filterHikingThingsToDo()

        return HikingCategoriesState(
            items = hikingCategories.map { category ->
                HikingCategoriesState.Item(
                    id = category.id,
                    title = category.title.orEmpty(),
                    image = category.images?.firstOrNull()?.toImageItem(parkCode),
                    count = category.assets.orEmpty().size,
                    onClick = {
                        onHikingCategoryClick(category)
                    }
                )
            },
            exploreAllItem = if (thingsToDoItems.isNotEmpty()) {
                // The image is the first image found while scanning the filtered items in order.
                // If the first item has no images and the second has one, the second's image is
                // used.
                HikingCategoriesState.Item(
                    id = "explore-all-hikes-and-trails",
                    title = "Explore all hikes and trails",
                    image = thingsToDoItems.asSequence()
                        .mapNotNull { item ->

                            item.images?.firstOrNull()?.toImageItem(parkCode)

                        }.firstOrNull(),
                    count = thingsToDoItems.size,
                    onClick = onExploreAllHikesClick
                )
            } else {
                // With no hiking things-to-do, only the category items are shown.
                null
            }
        )
    }

    /**
     * totalCount is the number of converted trails, so the map block is hidden when none survived
     * conversion, even if pins were parsed from the raw responses.
     */
    private fun buildBrowseAllSection(
        totalCount: Int,
        pins: List<MapPin>,
        onBrowseAllClick: () -> Unit
    ): MapBlockState? {
        if (totalCount == 0) {
            return null
        }

        return MapBlockState(
            hikesCount = totalCount,
            mapPins = pins,
            onBrowseAllClick = onBrowseAllClick
        )
    }

    /**
     * Pins come from the raw responses, and trails whose parsePrimaryMapPinCoordinate returns null
     * are skipped. Only exact latitude and longitude matches are merged; the first pin is kept and
     * the order is preserved.
     */
    private fun buildMapPins(
        trails: List<TrailDataResponse>
    ): List<MapPin> {
        return trails.asSequence()
            .mapNotNull { trail -> trail.parsePrimaryMapPinCoordinate() }
            .map { coordinate ->
                MapPin(
                    latitude = coordinate.latitude,
                    longitude = coordinate.longitude
                )
            }
            // Pins sharing the same coordinates are kept only once
            .distinctBy { pin -> pin.latitude to pin.longitude }
            .toList()
    }

    /**
     * Entries that toPdfMapItem rejects are dropped. The explore callback is passed even when the
     * resulting list is empty.
     */
    private fun buildPdfMaps(
        response: TrailsPdfDataResponse?,
        onPdfMapsClick: () -> Unit
    ): PdfMapsState {
        val list = response?.pdfs?.list.orEmpty()
        return PdfMapsState(
            items = list.mapNotNull { item ->
                item.toPdfMapItem()
            },
            onExploreClick = onPdfMapsClick
        )
    }

    /**
     * The result follows the order of recentTrailIds, ignores ids with no converted trail and
     * keeps the first of any repeats. Example: ids [b, x, a, b] with trails a and b yields [b, a].
     */
    private fun recentTrails(
        allTrails: List<TrailItem>,
        recentTrailIds: List<String>
    ): List<TrailItem> {
        val byId = allTrails.associateBy { it.id }
        return recentTrailIds
            .mapNotNull(byId::get)
            .distinctBy { it.id }
    }

    /**
     * A null id list gives an empty result. Ids are deduplicated before lookup, so the order
     * follows the first occurrence in popularTrailIDs.
     */
    private fun popularTrails(
        allTrails: List<TrailItem>,
        popularTrailIds: List<String>?
    ): List<TrailItem> {
        val byId = allTrails.associateBy { it.id }
        return popularTrailIds.orEmpty().distinct().mapNotNull(byId::get)
    }

    /**
     * Every section is derived from the same converted trail list. The callbacks passed here are
     * captured by the items and are not invoked during mapping.
     */
    fun buildTrailsScreen(
        parkCode: String,
        park: ParksDataResponse,
        hikingCategories: List<LocationCategoryDataResponse>,
        trailsModel: TrailsModelWrapper,
        thingsToDo: List<ThingsToDoDataResponse>,
        recentTrailIds: List<String>,
        favoriteTrailIds: Set<String>,
        onTrailClick: (String) -> Unit,
        onTrailFavoriteClick: (String) -> Unit,
        onFilterClick: (FilterKey) -> Unit,
        onHikingCategoryClick: (LocationCategoryDataResponse) -> Unit,
        onExploreAllHikesClick: () -> Unit,
        onBrowseAllClick: () -> Unit,
        onPdfMapsClick: () -> Unit,
        onExternalUrlClick: (String) -> Unit
    ): TrailsScreenModel {
        // A null trail list is treated as empty, which yields no map block and empty trail lists.
        val trails = trailsModel.trails.orEmpty()
        // Trails with an empty id are dropped. For a repeated id only the first converted trail is
        // kept, including its favorite state and click lambdas.
        val allTrails = trails.mapNotNull { response ->
            response.toTrailItem(
                parkCode = parkCode,
                isFavorite = favoriteTrailIds.contains(response.id),
                onTrailFavoriteClick = onTrailFavoriteClick,
                onTrailClick = onTrailClick
            )
        }
            .distinctBy { it.id }

        // Pins use the raw responses rather than allTrails, so a pin can exist for a trail that
        // was dropped.
        val pins = buildMapPins(trails)
        val exploreSection = buildExploreSection(
            parkCode,
            hikingCategories,
            thingsToDo,
            onHikingCategoryClick,
            onExploreAllHikesClick
        )

        val recentTrails = recentTrails(
            allTrails = allTrails,
            recentTrailIds = recentTrailIds
        )
        val popularTrails = popularTrails(
            allTrails = allTrails,
            popularTrailIds = trailsModel.info?.popularTrailIDs,
        )

        // Popular trails are removed from the other hikes so they are not listed twice. Recent
        // trails are not excluded, so a trail can appear both as recent and as popular or other.
        val excludedTrailIds = popularTrails.map(TrailItem::id).toSet()
        val restTrails = allTrails.filterNot { it.id in excludedTrailIds }

        // The same info object feeds the header description, the external links and the PDF maps,
        // and a null info gives empty sections.
        val externalUrls = buildExternalUrls(trailsModel.info, onExternalUrlClick)
        val pdfMaps = buildPdfMaps(trailsModel.info, onPdfMapsClick)

        // Any content besides the trail lists decides how many description lines the header gets
        val hasAdditionalInfo =
            trailsModel.info?.description.orEmpty().isNotBlank()
                || externalUrls.items.isNotEmpty() || pdfMaps.items.isNotEmpty()
                || exploreSection.items.isNotEmpty()
                || exploreSection.exploreAllItem != null


        // trails carries the full converted list, while otherHikes lacks the popular entries.
        return TrailsScreenModel(
            headerState = TrailsScreenModel.HeaderDescriptionState(
                parkName = park.fullName,
                descriptionHtml = trailsModel.info?.description,
                titleRes = R.string.text_nps_park_map_bottom_nav_trails
            ),
            externalUrlsState = externalUrls,
            pdfMapsState = pdfMaps,
            mapBlockState = buildBrowseAllSection(
                totalCount = allTrails.size,
                pins = pins,
                onBrowseAllClick = onBrowseAllClick
            ),
            filtersState = buildFilters(trails, onFilterClick),
            hikingCategoriesState = exploreSection,
            recentlyViewedTrails = recentTrails,
            popularHikes = popularTrails,
            otherHikes = restTrails,
            trails = allTrails
        )
    }

    companion object

    /**
     * When altText is null, the image title is used as the content description.
     */
    private fun DataParkImageResponse.toImageItem(parkCode: String): TrailsScreenModel.Image {
        return TrailsScreenModel.Image(
            parkCode = parkCode, url = url, contentDescription = altText ?: title)
    }

    /**
     * An asset id takes precedence: such entries become BROCHURE items with a null url, even if a
     * url is present. A missing title becomes "Map".
     */
    private fun TrailsPdfDataResponse.PdfMap.toPdfMapItem(): TrailsScreenModel.TrailsPdfMapItem? {
        val title = title ?: "Map"
        val assetID = assetID
        if (assetID != null) {
            return TrailsScreenModel.TrailsPdfMapItem(
                id = "brochure-$assetID",
                title = title,
                coverUrl = coverURL,
                assetId = assetID,
                url = null,
                downloadSizeMb = downloadSize,
                type = TrailsScreenModel.DocumentType.BROCHURE
            )
        }

        // Without an asset id or a url the entry yields null, and buildPdfMaps drops it.
        val url = url ?: return null

        // Here the url doubles as the item id, prefixed with "pdf-".
        return TrailsScreenModel.TrailsPdfMapItem(
            id = "pdf-$url",
            title = title,
            coverUrl = coverURL,
            assetId = null,
            url = url,
            downloadSizeMb = downloadSize,
            type = TrailsScreenModel.DocumentType.PDF
        )
    }

    /**
     * A missing name becomes "Trail". The raw type label is kept when
     * TrailFormatter.formatTrailType returns null. The click and favorite lambdas capture the
     * trail id rather than the response.
     */
    private fun TrailDataResponse.toTrailItem(
        parkCode: String,
        isFavorite: Boolean,
        onTrailClick: (String) -> Unit,
        onTrailFavoriteClick: (String) -> Unit
    ): TrailsScreenModel.TrailItem? {
        // The return inside ifEmpty exits toTrailItem itself, so an empty id yields null and the
        // caller's mapNotNull discards the trail.
        val trailId = id.ifEmpty { return null }
        val trailInfo = trailInfo

        return TrailsScreenModel.TrailItem(
            id = trailId,
            title = name ?: "Trail",
            typeLabel = TrailFormatter.formatTrailType(typeLabel) ?: typeLabel,
            difficulty = TrailFormatter.toDifficulty(difficulty),
            distance = TrailFormatter.formatDistance(
                length = trailInfo?.length,
                lengthUnit = trailInfo?.lengthUnit,
                formatter = distanceFormatter
            ),
            duration = TrailFormatter.formatHikeTime(trailInfo?.hikeTime),
            image = image?.toImageItem(parkCode),
            isFavorite = isFavorite,
            onFavoriteClick = { onTrailFavoriteClick(trailId) },
            onClick = { onTrailClick(trailId) }
        )
    }


}
