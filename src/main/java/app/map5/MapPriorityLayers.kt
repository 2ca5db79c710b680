package app.map5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.mapbox.geojson.Feature
import k8.k_2
import priority.layers.PriorityConfigurationState

/**
 * Filter expression selecting the features drawn on the layer of [styleId].
 */
internal fun buildPriorityFilter(styleId: Int): Z9.a_2 {
    // Every type branch below combines its priority test with base; only the favorite and
    // search-result branches leave base out.
    val priorityProp = Z9.a_2.f("PROPERTY_PRIORITY")
    // base pairs the favorite property with false, whereas the favorite branch pairs it with true.
    val base = Z9.a_2.d(
        Z9.a_2.f("PROPERTY_FAVORITE_LOCATION"),
        Y9.a_2.f(false)
    )
    return when (styleId) {
        MapPin.PinIcon.PinIconStyle.VisitorCenterStyle.styleId ->
            Z9.a_2.a(
                base,
                Z9.a_2.d(priorityProp, Y9.a_2.c(MapPin.PinIcon.PinIconStyle.VisitorCenterStyle.styleId))
            )

        MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId ->
            Z9.a_2.a(base, Z9.a_2.d(priorityProp, Z9.a_2.m(MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId)))

        // Any of these three style ids yields the same filter, which covers all three styles.
        MapPin.PinIcon.PinIconStyle.CampgroundStyle.styleId,
        MapPin.PinIcon.PinIconStyle.WhereToStayStyle.styleId,
        MapPin.PinIcon.PinIconStyle.TrailheadStyle.styleId ->
            Z9.a_2.a(
                base,
                Z9.a_2.b(
                    Z9.a_2.d(priorityProp, Z9.a_2.m(MapPin.PinIcon.PinIconStyle.CampgroundStyle.styleId)),
                    Z9.a_2.d(priorityProp, Z9.a_2.m(MapPin.PinIcon.PinIconStyle.WhereToStayStyle.styleId)),
                    Z9.a_2.d(priorityProp, Z9.a_2.m(MapPin.PinIcon.PinIconStyle.TrailheadStyle.styleId))
                )
            )

        // Either id yields one filter covering both, matching the low source built in
        // rememberPriorityConfiguration.
        PlaceStyle.styleId,
        TrailheadKind.styleId ->
            Z9.a_2.a(
                base,
                Z9.a_2.b(
                    Z9.a_2.d(priorityProp, Y9.a_2.c(PlaceStyle.styleId)),
                    Z9.a_2.d(priorityProp, Y9.a_2.c(TrailheadKind.styleId))
                )
            )

        MapPin.PinIcon.PinIconStyle.FavoriteStyle.styleId ->
            Z9.a_2.d(Z9.a_2.f("PROPERTY_FAVORITE_LOCATION"), Y9.a_2.f(true))

        MapPin.PinIcon.PinIconStyle.SearchResultStyle.styleId ->
            Z9.a_2.d(Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Y9.a_2.f(true))

        // The unavailable icon and any unknown style id get the same "TYPE" expression.
        MapPin.PinIcon.UnavailableIcon.styleId -> Z9.a_2.i("TYPE")
        else -> Z9.a_2.i("TYPE")
    }
}

/**
 * The first matching branch wins, so order sets precedence.
 */
internal fun priorityLayerId(
    mapPin: MapPin,
    isFiltered: Boolean,
    isSearchResultAvailable: Boolean
): String = when {
    // Unfiltered pins always go to the default layer, whatever their type or favorite state.
    !isFiltered -> "default-priority-layer"
    // Favorites outrank an active search result and every pin type.
    mapPin.isFavorite -> "favorite-priority-layer"

    // An active pin moves to the search-result layer only while search results are available.
    mapPin.isActive && isSearchResultAvailable -> "search-result-priority-layer"
    mapPin.pinType == MapPin.PinType.WHAT_TO_SEE -> "high-priority-layer"
    // EVENT and VISITOR_CENTER share the highest layer.
    mapPin.pinType == MapPin.PinType.EVENT -> "highest-priority-layer"
    mapPin.pinType == MapPin.PinType.VISITOR_CENTER -> "highest-priority-layer"
    mapPin.pinType == MapPin.PinType.WHERE_TO_STAY -> "medium-priority-layer"
    mapPin.pinType == MapPin.PinType.CAMPGROUND -> "medium-priority-layer"
    mapPin.pinType == MapPin.PinType.TRAILHEAD -> "medium-priority-layer"
    // TRAILHEAD_LOW and PLACE share the low layer.
    mapPin.pinType == MapPin.PinType.TRAILHEAD_LOW -> "low-priority-layer"
    mapPin.pinType == MapPin.PinType.PLACE -> "low-priority-layer"
    mapPin.pinType == MapPin.PinType.ROADS -> "roads-priority-layer"
    else -> "default-priority-layer"
}

/**
 * Comparing with true keeps a null result from counting as a match.
 */
private fun Feature.isFavoriteFeature(): Boolean =
    getBooleanProperty("PROPERTY_FAVORITE_LOCATION") == true

private fun Feature.isSearchResultFeature(): Boolean =
    getBooleanProperty("PROPERTY_IS_SEARCH_RESULT_LOCATION") == true

/**
 * Every feature read here needs a numeric PROPERTY_PRIORITY; toInt drops any fraction.
 */
private fun Feature.styleIdFeature(): Int =
    getNumberProperty("PROPERTY_PRIORITY").toInt()

/**
 * Favorites never match. While filtered only search results match, and while unfiltered only
 * non-search results; == binds tighter than &&.
 */
private fun Feature.matchesFilter(isFiltered: Boolean): Boolean =
    !isFavoriteFeature() && isSearchResultFeature() == !isFiltered

/**
 * One feature source per priority layer, refilled whenever the key derived
 * from [allFeatures] and [isFiltered] changes.
 */
@Composable
internal fun rememberPriorityConfiguration(
    allFeatures: List<Feature>,
    isFiltered: Boolean
): PriorityConfigurationState {
    val featuresKey = k_2.b(allFeatures, isFiltered)

    // Each source starts empty, so its layer has data before the first effect run.
    val mapLowPinFeaturesSource = remember { N9.b_2().apply { e0(M9.b_2(emptyList())) } }
    val mapMediumPinFeaturesSource = remember { N9.b_2().apply { e0(M9.b_2(emptyList())) } }
    val mapHighPinFeaturesSource = remember { N9.b_2().apply { e0(M9.b_2(emptyList())) } }
    val mapHighestPriorityPinFeaturesSource = remember { N9.b_2().apply { e0(M9.b_2(emptyList())) } }
    val mapSearchResultPinFeaturesSource = remember { N9.b_2().apply { e0(M9.b_2(emptyList())) } }
    val mapFavoritePinFeaturesSource = remember { N9.b_2().apply { e0(M9.b_2(emptyList())) } }

    // Runs again only when featuresKey changes, and then replaces the data of all six sources.
    LaunchedEffect(featuresKey) {
        mapLowPinFeaturesSource.e0(
            M9.b_2(
                allFeatures.filter { f ->
                    val styleId = f.styleIdFeature()
                    // While filtered, a non-favorite search result lands here and also in the
                    // search-result source.
                    f.matchesFilter(isFiltered) && (styleId == PlaceStyle.styleId ||
                        styleId == TrailheadKind.styleId)
                }
            )
        )
        mapMediumPinFeaturesSource.e0(
            M9.b_2(
                allFeatures.filter { f ->
                    val styleId = f.styleIdFeature()
                    f.matchesFilter(isFiltered) && (styleId == MapPin.PinIcon.PinIconStyle.WhereToStayStyle.styleId ||
                        styleId == MapPin.PinIcon.PinIconStyle.CampgroundStyle.styleId ||
                        styleId == MapPin.PinIcon.PinIconStyle.TrailheadStyle.styleId)
                }
            )
        )
        mapHighPinFeaturesSource.e0(
            M9.b_2(
                allFeatures.filter { f ->
                    f.matchesFilter(isFiltered) &&
                        f.styleIdFeature() == MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId
                }
            )
        )
        mapHighestPriorityPinFeaturesSource.e0(
            M9.b_2(
                allFeatures.filter { f ->
                    val styleId = f.styleIdFeature()
                    // Events need only to be non-favorite and skip the search-result test; visitor
                    // centers still follow it.
                    !f.isFavoriteFeature() &&
                        (f.getStringProperty("PLACE_TYPE") == MapPin.PinType.EVENT.toString() ||
                            (styleId == MapPin.PinIcon.PinIconStyle.VisitorCenterStyle.styleId &&
                                f.isSearchResultFeature() == !isFiltered))
                }
            )
        )
        // Always empty while unfiltered.
        mapSearchResultPinFeaturesSource.e0(
            M9.b_2(
                allFeatures.filter { f ->
                    f.isSearchResultFeature() && isFiltered && !f.isFavoriteFeature()
                }
            )
        )
        mapFavoritePinFeaturesSource.e0(
            M9.b_2(
                allFeatures.filter { f ->
                    if (isFiltered) {
                        // While filtered, a favorite shows only if it is also a search result.
                        f.isFavoriteFeature() && f.isSearchResultFeature()
                    } else {
                        f.isFavoriteFeature()
                    }
                }
            )
        )
    }

    // Created once, so later effect runs reach callers through the same six sources.
    return remember {
        PriorityConfigurationState(
            mapLowPinFeaturesSource = mapLowPinFeaturesSource,
            mapMediumPinFeaturesSource = mapMediumPinFeaturesSource,
            mapHighPinFeaturesSource = mapHighPinFeaturesSource,
            mapHighestPriorityPinFeaturesSource = mapHighestPriorityPinFeaturesSource,
            mapSearchResultPinFeaturesSource = mapSearchResultPinFeaturesSource,
            mapFavoritePinFeaturesSource = mapFavoritePinFeaturesSource
        )
    }
}
