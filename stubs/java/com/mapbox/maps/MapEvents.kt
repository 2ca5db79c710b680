// Stand-in for the Mapbox Maps SDK map events and their callbacks (CameraChanged, MapIdle, MapLoaded,
// MapLoadingError, StyleLoaded, SourceAdded, … ; not served here). The stand-in map sends CameraChanged when the
// camera is set, StyleLoaded/MapLoaded when a style is loaded; the others are never sent (nothing is rendered).
package com.mapbox.maps

import java.util.Date

data class EventTimeInterval(val begin: Date, val end: Date)

data class CanonicalTileID(val z: Byte, val x: Int, val y: Int)

enum class MapLoadingErrorType { STYLE, SPRITE, SOURCE, TILE, GLYPHS }
enum class RenderModeType { PARTIAL, FULL }
enum class SourceDataLoadedType { METADATA, TILE }
enum class StyleDataLoadedType { STYLE, SPRITE, SOURCES }

data class CameraChanged(val cameraState: CameraState, val timestamp: Date)
data class MapIdle(val timestamp: Date)
data class MapLoaded(val timeInterval: EventTimeInterval)
data class MapLoadingError(
    val type: MapLoadingErrorType,
    val message: String,
    val sourceId: String?,
    val tileId: CanonicalTileID?,
    val timestamp: Date
)
data class RenderFrameFinished(
    val renderMode: RenderModeType,
    val needsRepaint: Boolean,
    val placementChanged: Boolean,
    val timeInterval: EventTimeInterval
)
data class RenderFrameStarted(val timestamp: Date)
data class SourceAdded(val sourceId: String, val timestamp: Date)
data class SourceDataLoaded(
    val sourceId: String,
    val type: SourceDataLoadedType,
    val loaded: Boolean?,
    val tileId: CanonicalTileID?,
    val timeInterval: EventTimeInterval
)
data class SourceRemoved(val sourceId: String, val timestamp: Date)
data class StyleDataLoaded(val type: StyleDataLoadedType, val timeInterval: EventTimeInterval)
data class StyleImageMissing(val imageId: String, val timestamp: Date)
data class StyleImageRemoveUnused(val imageId: String, val timestamp: Date)
data class StyleLoaded(val timeInterval: EventTimeInterval)

fun interface CameraChangedCallback { fun run(cameraChanged: CameraChanged) }
fun interface MapIdleCallback { fun run(mapIdle: MapIdle) }
fun interface MapLoadedCallback { fun run(mapLoaded: MapLoaded) }
fun interface MapLoadingErrorCallback { fun run(mapLoadingError: MapLoadingError) }
fun interface StyleLoadedCallback { fun run(styleLoaded: StyleLoaded) }
fun interface SourceRemovedCallback { fun run(sourceRemoved: SourceRemoved) }
fun interface SourceAddedCallback { fun run(sourceAdded: SourceAdded) }
