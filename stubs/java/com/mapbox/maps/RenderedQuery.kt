// Stand-in for the Mapbox Maps SDK rendered-feature query types (RenderedQueryGeometry, RenderedQueryOptions,
// QueriedRenderedFeature, QueriedFeature, QueryRenderedFeaturesCallback, FeatureExtensionValue; not served here).
// Nothing is rendered here; MapboxMap.queryRenderedFeatures hit-tests the GeoJSON of the queried layers' sources.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

class RenderedQueryGeometry private constructor(val value: Any) {
    constructor(screenCoordinate: ScreenCoordinate) : this(screenCoordinate as Any)
    constructor(screenBox: ScreenBox) : this(screenBox as Any)
    constructor(shape: List<ScreenCoordinate>) : this(shape as Any)
}

data class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

data class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Value)

data class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

data class FeatureExtensionValue(val value: Value?, val featureCollection: List<Feature>?)

fun interface QueryFeatureExtensionCallback {
    fun run(result: Expected<String, FeatureExtensionValue>)
}
