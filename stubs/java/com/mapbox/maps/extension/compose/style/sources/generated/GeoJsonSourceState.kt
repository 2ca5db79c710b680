// Stand-in for the Mapbox Maps compose GeoJsonSourceState (Mapbox Maps SDK, not served here): keeps its data.
package com.mapbox.maps.extension.compose.style.sources.generated

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.SourceState
import java.util.concurrent.atomic.AtomicInteger

class GeoJsonSourceState(sourceId: String) : SourceState(sourceId) {
    constructor() : this("geojson-source-" + NEXT_ID.incrementAndGet())

    var data: GeoJSONData? by mutableStateOf(null)

    private companion object {
        val NEXT_ID = AtomicInteger()
    }
}
