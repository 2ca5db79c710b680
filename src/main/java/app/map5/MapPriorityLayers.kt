/*
 * Sorts map pin features into priority layers so that favorites, search results and each
 * importance level get their own source and filter. buildPriorityFilter turns a pin style id into
 * a Mapbox filter expression. priorityLayerId picks a layer name for one pin from its flags and
 * type. rememberPriorityConfiguration keeps six remembered GeoJSON sources, which a LaunchedEffect
 * refills from the full feature list. The Feature helpers read the same PROPERTY_* fields that the
 * expressions test.
 */
package app.map5

import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import com.mapbox.maps.extension.style.expressions.generated.Expression
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.mapbox.geojson.Feature
import k8.k_2
import priority.layers.PriorityConfigurationState

/**
 * Filter expression selecting the features drawn on the layer of [styleId].
 */
internal fun buildPriorityFilter(styleId: Int): Expression {
    val priorityProp = Expression.get("PROPERTY_PRIORITY")
    // Every branch except favorite, search-result and the TYPE fallback combines with base, so
    // those style layers only accept features whose favorite flag is false.
    val base = Expression.eq(
        Expression.get("PROPERTY_FAVORITE_LOCATION"),
        Expression.literal(false)
    )
    return when (styleId) {
        MapPin.PinIcon.PinIconStyle.VisitorCenterStyle.styleId ->
            Expression.all(
                base,
                Expression.eq(priorityProp, Expression.literal(MapPin.PinIcon.PinIconStyle.VisitorCenterStyle.styleId))
            )

        MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId ->
            Expression.all(base, Expression.eq(priorityProp, Expression.literal(MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId)))

        // The three medium styles share one filter, so any of these ids yields an expression
        // accepting all three priorities; a CampgroundStyle id also passes TrailheadStyle
        // features, for example.
        MapPin.PinIcon.PinIconStyle.CampgroundStyle.styleId,
        MapPin.PinIcon.PinIconStyle.WhereToStayStyle.styleId,
        MapPin.PinIcon.PinIconStyle.TrailheadStyle.styleId ->
            Expression.all(
                base,
                Expression.any(
                    Expression.eq(priorityProp, Expression.literal(MapPin.PinIcon.PinIconStyle.CampgroundStyle.styleId)),
                    Expression.eq(priorityProp, Expression.literal(MapPin.PinIcon.PinIconStyle.WhereToStayStyle.styleId)),
                    Expression.eq(priorityProp, Expression.literal(MapPin.PinIcon.PinIconStyle.TrailheadStyle.styleId))
                )
            )

        // PlaceStyle and TrailheadKind share one low-priority filter in the same way.
        PlaceStyle.styleId,
        TrailheadKind.styleId ->
            Expression.all(
                base,
                Expression.any(
                    Expression.eq(priorityProp, Expression.literal(PlaceStyle.styleId)),
                    Expression.eq(priorityProp, Expression.literal(TrailheadKind.styleId))
                )
            )

        MapPin.PinIcon.PinIconStyle.FavoriteStyle.styleId ->
            Expression.eq(Expression.get("PROPERTY_FAVORITE_LOCATION"), Expression.literal(true))

        MapPin.PinIcon.PinIconStyle.SearchResultStyle.styleId ->
            Expression.eq(Expression.get("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Expression.literal(true))

        // Unavailable and unknown style ids both fall back to matching any feature that has a TYPE
        // property, with no favorite check.
        MapPin.PinIcon.UnavailableIcon.styleId -> Expression.has("TYPE")
        else -> Expression.has("TYPE")
    }
}

/**
 * The conditions are checked in order, so the first one that holds wins.
 */
internal fun priorityLayerId(
    mapPin: MapPin,
    isFiltered: Boolean,
    isSearchResultAvailable: Boolean
): String = when {
    // When not filtered, every pin goes to the default layer, favorites included.
    !isFiltered -> "default-priority-layer"
    mapPin.isFavorite -> "favorite-priority-layer"

    // Only a non-favorite active pin lands here, and only while search results are available; an
    // inactive WHAT_TO_SEE pin falls through to the type checks.
    mapPin.isActive && isSearchResultAvailable -> "search-result-priority-layer"
    mapPin.pinType == MapPin.PinType.WHAT_TO_SEE -> "high-priority-layer"
    // EVENT and VISITOR_CENTER share the highest layer.
    mapPin.pinType == MapPin.PinType.EVENT -> "highest-priority-layer"
    mapPin.pinType == MapPin.PinType.VISITOR_CENTER -> "highest-priority-layer"
    mapPin.pinType == MapPin.PinType.WHERE_TO_STAY -> "medium-priority-layer"
    mapPin.pinType == MapPin.PinType.CAMPGROUND -> "medium-priority-layer"
    mapPin.pinType == MapPin.PinType.TRAILHEAD -> "medium-priority-layer"
    mapPin.pinType == MapPin.PinType.TRAILHEAD_LOW -> "low-priority-layer"
    mapPin.pinType == MapPin.PinType.PLACE -> "low-priority-layer"
    mapPin.pinType == MapPin.PinType.ROADS -> "roads-priority-layer"
    else -> "default-priority-layer"
}

private fun Feature.isFavoriteFeature(): Boolean =
    getBooleanProperty("PROPERTY_FAVORITE_LOCATION") == true

private fun Feature.isSearchResultFeature(): Boolean =
    getBooleanProperty("PROPERTY_IS_SEARCH_RESULT_LOCATION") == true

/**
 * The number is truncated by toInt, so a stored priority of 3.7 compares as 3.
 */
private fun Feature.styleIdFeature(): Int =
    getNumberProperty("PROPERTY_PRIORITY").toInt()

/**
 * Excludes favorites and requires the search-result flag to equal isFiltered. With isFiltered
 * true, only search results pass; with false, only non-results pass.
 */
private fun Feature.matchesFilter(isFiltered: Boolean): Boolean =
    !isFavoriteFeature() && isSearchResultFeature() == isFiltered

/**
 * One feature source per priority layer, refilled whenever the key derived
 * from [allFeatures] and [isFiltered] changes.
 */
@Composable
internal fun rememberPriorityConfiguration(
    allFeatures: List<Feature>,
    isFiltered: Boolean
): PriorityConfigurationState {
    // This value is the only key of the LaunchedEffect below, so the sources are refilled only
    // when it changes.
    val featuresKey = k_2.b(allFeatures, isFiltered)

    // Each source is created once per composition and holds an empty feature list until the effect
    // first runs.
    val mapLowPinFeaturesSource = remember { GeoJsonSourceState().apply { data = GeoJSONData(emptyList()) } }
    val mapMediumPinFeaturesSource = remember { GeoJsonSourceState().apply { data = GeoJSONData(emptyList()) } }
    val mapHighPinFeaturesSource = remember { GeoJsonSourceState().apply { data = GeoJSONData(emptyList()) } }
    val mapHighestPriorityPinFeaturesSource = remember { GeoJsonSourceState().apply { data = GeoJSONData(emptyList()) } }
    val mapSearchResultPinFeaturesSource = remember { GeoJsonSourceState().apply { data = GeoJSONData(emptyList()) } }
    val mapFavoritePinFeaturesSource = remember { GeoJsonSourceState().apply { data = GeoJSONData(emptyList()) } }

    // Each run overwrites all six sources from allFeatures; a feature that matches no clause
    // appears in none of them.
    LaunchedEffect(featuresKey) {
        mapLowPinFeaturesSource.data = (
            GeoJSONData(
                allFeatures.filter { f ->
                    val styleId = f.styleIdFeature()
                    f.matchesFilter(isFiltered) && (styleId == PlaceStyle.styleId ||
                        styleId == TrailheadKind.styleId)
                }
            )
        )
        mapMediumPinFeaturesSource.data = (
            GeoJSONData(
                allFeatures.filter { f ->
                    val styleId = f.styleIdFeature()
                    f.matchesFilter(isFiltered) && (styleId == MapPin.PinIcon.PinIconStyle.WhereToStayStyle.styleId ||
                        styleId == MapPin.PinIcon.PinIconStyle.CampgroundStyle.styleId ||
                        styleId == MapPin.PinIcon.PinIconStyle.TrailheadStyle.styleId)
                }
            )
        )
        mapHighPinFeaturesSource.data = (
            GeoJSONData(
                allFeatures.filter { f ->
                    f.matchesFilter(isFiltered) &&
                        f.styleIdFeature() == MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId
                }
            )
        )
        // Non-favorite events enter whatever isFiltered and their search-result flag are.
        // Visitor-center features need the search-result flag to be the opposite of isFiltered,
        // the reverse of the test in matchesFilter.
        mapHighestPriorityPinFeaturesSource.data = (
            GeoJSONData(
                allFeatures.filter { f ->
                    val styleId = f.styleIdFeature()
                    !f.isFavoriteFeature() &&
                        (f.getStringProperty("PLACE_TYPE") == MapPin.PinType.EVENT.toString() ||
                            (styleId == MapPin.PinIcon.PinIconStyle.VisitorCenterStyle.styleId &&
                                f.isSearchResultFeature() == !isFiltered))
                }
            )
        )
        // When isFiltered is false, this list is always empty.
        mapSearchResultPinFeaturesSource.data = (
            GeoJSONData(
                allFeatures.filter { f ->
                    f.isSearchResultFeature() && isFiltered && !f.isFavoriteFeature()
                }
            )
        )
        // All favorites go here when not filtered; when filtered, only favorites that are also
        // search results.
        mapFavoritePinFeaturesSource.data = (
            GeoJSONData(
                allFeatures.filter { f ->
                    if (isFiltered) {
                        f.isFavoriteFeature() && f.isSearchResultFeature()
                    } else {
                        f.isFavoriteFeature()
                    }
                }
            )
        )
    }

    // The state is built once around the same source instances, so the effect's later data writes
    // reach it without building a new object.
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
