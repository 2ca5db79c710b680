/*
 * Converts Mapbox map observer events into the app's own event models, with one extension function
 * per event type. An event that reports a single timestamp gets begin and end set to that same
 * value. An event that carries a time interval copies its two bounds. Enum fields are translated
 * by constant name with valueOf, and optional tile ids become TileId values holding zoom, x and y.
 */
package app.map.events

import app.map.events.model.CameraEvent
import app.map.events.model.MapIdleEvent
import app.map.events.model.MapLoadedEvent
import app.map.events.model.MapLoadingErrorEvent
import app.map.events.model.RenderFrameFinishedEvent
import app.map.events.model.RenderFrameStartedEvent
import app.map.events.model.SourceAddedEvent
import app.map.events.model.SourceDataLoadedEvent
import app.map.events.model.SourceRemovedEvent
import app.map.events.model.StyleDataLoadedEvent
import app.map.events.model.StyleImageMissingEvent
import app.map.events.model.StyleImageRemoveUnusedEvent
import app.map.events.model.StyleLoadedEvent
import app.map.events.types.MapErrorType
import app.map.events.types.RenderMode
import app.map.events.types.SourceType
import app.map.events.types.StyleType
import app.map.events.types.TileId
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameStarted
import com.mapbox.maps.SourceAdded
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.SourceRemoved
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleImageMissing
import com.mapbox.maps.StyleImageRemoveUnused
import com.mapbox.maps.StyleLoaded

/**
 * A camera change is a single moment, so the event has zero length: begin equals end.
 */
fun CameraChanged.cameraChanged(): CameraEvent =
  CameraEvent(
    begin = timestamp.time,
    end = timestamp.time
  )

fun MapIdle.mapIdle(): MapIdleEvent =
  MapIdleEvent(
    begin = timestamp.time,
    end = timestamp.time
  )

/**
 * Uses the interval the map reports, so end minus begin gives the load duration.
 */
fun MapLoaded.mapLoaded(): MapLoadedEvent =
  MapLoadedEvent(
    begin = timeInterval.begin.time,
    end = timeInterval.end.time
  )

/**
 * valueOf throws IllegalArgumentException if MapErrorType has no constant named like the Mapbox
 * type, so the two enums must keep matching names. A missing tile id stays null.
 */
fun MapLoadingError.mapLoadingError(): MapLoadingErrorEvent =
  MapLoadingErrorEvent(
    begin = timestamp.time,
    end = timestamp.time,
    type = MapErrorType.valueOf(type.name),
    message = message,
    sourceId = sourceId,
    tileId = tileId?.canonicalTileId()
  )

/**
 * Render mode is mapped by name the same way, and the repaint and placement flags are copied as
 * they are.
 */
fun RenderFrameFinished.renderFrameFinished(): RenderFrameFinishedEvent =
  RenderFrameFinishedEvent(
    begin = timeInterval.begin.time,
    end = timeInterval.end.time,
    renderMode = RenderMode.valueOf(renderMode.name),
    needsRepaint = needsRepaint,
    placementChanged = placementChanged
  )

fun RenderFrameStarted.renderFrameStarted(): RenderFrameStartedEvent =
  RenderFrameStartedEvent(
    begin = timestamp.time,
    end = timestamp.time
  )

fun SourceAdded.sourceAdded(): SourceAddedEvent =
  SourceAddedEvent(
    begin = timestamp.time,
    end = timestamp.time,
    sourceId = sourceId
  )

/**
 * The source type and the optional tile id follow the same rules as in the loading-error mapping.
 */
fun SourceDataLoaded.sourceDataLoaded(): SourceDataLoadedEvent =
  SourceDataLoadedEvent(
    begin = timeInterval.begin.time,
    end = timeInterval.end.time,
    sourceId = sourceId,
    type = SourceType.valueOf(type.name),
    loaded = loaded,
    tileId = tileId?.canonicalTileId()
  )

fun SourceRemoved.sourceRemoved(): SourceRemovedEvent =
  SourceRemovedEvent(
    begin = timestamp.time,
    end = timestamp.time,
    sourceId = sourceId
  )

fun StyleDataLoaded.styleDataLoaded(): StyleDataLoadedEvent =
  StyleDataLoadedEvent(
    begin = timeInterval.begin.time,
    end = timeInterval.end.time,
    type = StyleType.valueOf(type.name)
  )

fun StyleImageMissing.styleImageMissing(): StyleImageMissingEvent =
  StyleImageMissingEvent(
    begin = timestamp.time,
    end = timestamp.time,
    imageId = imageId
  )

fun StyleImageRemoveUnused.styleImageRemoveUnused(): StyleImageRemoveUnusedEvent =
  StyleImageRemoveUnusedEvent(
    begin = timestamp.time,
    end = timestamp.time,
    imageId = imageId
  )

fun StyleLoaded.styleLoaded(): StyleLoadedEvent =
  StyleLoadedEvent(
    begin = timeInterval.begin.time,
    end = timeInterval.end.time
  )

/**
 * Passes z, x and y to TileId in that order.
 */
fun CanonicalTileID.canonicalTileId(): TileId =
  TileId(z, x, y)
