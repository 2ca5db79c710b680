// Stand-in for the Mapbox Maps compose sources (com.mapbox.maps.extension.compose.style.sources, Mapbox Maps SDK,
// not served here): a source keeps its id and data.
package com.mapbox.maps.extension.compose.style.sources

abstract class SourceState(val sourceId: String)

/** GeoJSON data as the JSON text it was given. */
class GeoJSONData(val json: String)
