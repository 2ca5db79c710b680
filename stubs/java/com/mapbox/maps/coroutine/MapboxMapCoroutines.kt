// Stand-in for the Mapbox Maps coroutine extensions (com.mapbox.maps.coroutine, not served here).
package com.mapbox.maps.coroutine

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.maps.FeatureExtensionValue
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun MapboxMap.queryRenderedFeatures(
    geometry: RenderedQueryGeometry,
    options: RenderedQueryOptions
): Expected<String, List<QueriedRenderedFeature>> = suspendCoroutine { cont ->
    queryRenderedFeatures(geometry, options) { cont.resume(it) }
}

/**
 * Always gives no leaves here, unlike the SDK, which returns the cluster's leaf features.
 */
suspend fun MapboxMap.getGeoJsonClusterLeaves(
    sourceIdentifier: String,
    cluster: Feature,
    limit: Long = 10L,
    offset: Long = 0L
): Expected<String, FeatureExtensionValue> = suspendCoroutine { cont ->
    getGeoJsonClusterLeaves(sourceIdentifier, cluster, limit, offset) { cont.resume(it) }
}
