// Stand-in for the Mapbox Maps compose sources (com.mapbox.maps.extension.compose.style.sources, Mapbox Maps SDK,
// not served here): a source keeps its id and data.
package com.mapbox.maps.extension.compose.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.expressions.generated.Expression

abstract class SourceState(val sourceId: String)

/** GeoJSON data as the JSON text it was given (features are kept as a FeatureCollection's JSON). */
class GeoJSONData(val json: String) {
    constructor(features: List<Feature>) : this(FeatureCollection.fromFeatures(features).toJson())
    constructor(feature: Feature) : this(feature.toJson())

    /** The features of the data, when it is a FeatureCollection or a Feature (which reads as a collection without features). */
    val features: List<Feature>
        get() = runCatching { FeatureCollection.fromJson(json).features() }.getOrNull()
            ?: runCatching { listOf(Feature.fromJson(json)) }.getOrDefault(emptyList())

    override fun equals(other: Any?): Boolean = other is GeoJSONData && other.json == json
    override fun hashCode(): Int = json.hashCode()

    companion object {
        @JvmField val DEFAULT = GeoJSONData("")
    }
}

/** Cluster properties: name to [operator expression, map expression]. */
data class ClusterProperties(val properties: Map<String, Expression>)
