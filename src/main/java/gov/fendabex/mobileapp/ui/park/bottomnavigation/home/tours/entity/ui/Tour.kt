/*
 * Holds an immutable audio tour as an ordered list of stops, each either a plain direction or a
 * place that may carry playback media. The playing, progress and speed updates never mutate; each
 * returns a copy whose stops are rebuilt, so callers must keep the returned Tour. Because copy
 * runs the constructor, the media lists are recomputed from the new stops each time.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui

import com.mapbox.geojson.Point

import androidx.media3.common.MediaItem

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

data class Tour(
    val audioTour: Boolean,
    val stops: List<Stop>?
) {
    /**
     * Null when stops is null; directions and places without media are skipped, and the order
     * follows stops.
     */
    val mediaItems = stops?.filterIsInstance<Stop.Place>()
        ?.mapNotNull { it.media?.mediaItem }
    /**
     * Uses the same filter as mediaItems but keeps the Place objects, so index i here pairs with
     * index i in mediaItems.
     */
    val mediaStops = stops?.filterIsInstance<Stop.Place>()?.filter { it.media?.mediaItem != null }

    sealed interface Stop {
        val id: String
        data class Direction(
            override val id: String,
            val title: String?,
            val description: String?
        ) : Stop

        data class Place(
            override val id: String,
            val image: DataParkImageResponse?,
            val title: String?,
            val description: String?,
            val significance: String?,
            val type: Type?,
            val media: Media?,
            val coordinates: Point?,
            val audioTranscript: String?,
        ) : Stop {
            data class Media(
                val mediaItem: MediaItem,
                val progress: Float,
                val isPlaying: Boolean,
                val duration: Long,
                val speed: Float,
            )

            enum class Type {
                PLACE, CAMPGROUND, VISITOR_CENTER
            }
        }
    }

    // Only the stop holding [mediaItem] may be marked as playing; every other stop is stopped.
    fun setPlaying(playing: Boolean, mediaItem: MediaItem) : Tour {
        // Pausing clears isPlaying on every place, whichever item was passed; places without media
        // stay null.
        return if (!playing) {
            copy(stops = stops?.map { stop ->
                if (stop is Stop.Place) {
                    stop.copy(media = stop.media?.copy(isPlaying = false))
                } else {
                  stop
                }
            })
        } else {
            copy(stops = stops?.map {  stop ->
                if (stop is Stop.Place) {
                    // If two places hold equal media items, both are marked playing.
                    if (stop.media?.mediaItem == mediaItem) {
                        stop.copy(media = stop.media?.copy(isPlaying = playing))
                    } else {
                        stop.copy(media = stop.media?.copy(isPlaying = false))
                    }
                } else {
                    stop
                }
            })

        }
    }

    // Sets the progress of the stop holding [mediaItem] and resets all other stops to zero.
    fun setProgress(progress: Float, mediaItem: MediaItem) : Tour {
        return copy(stops = stops?.map {  stop ->
            if (stop is Stop.Place) {
                if (stop.media?.mediaItem == mediaItem) {
                    // Example: progress 0.4 for item B sets B's stop to 0.4 and A's stop to 0f.
                    stop.copy(media = stop.media?.copy(progress = progress))
                } else {
                    stop.copy(media = stop.media?.copy(progress = 0f))
                }
            } else {
                stop
            }
        })
    }

    /**
     * Speed is shared: every place with media gets the same value.
     */
    fun setSpeed(speed: Float) : Tour {
        return copy(stops = stops?.map { stop ->
            if (stop is Stop.Place) {
                stop.copy(media = stop.media?.copy(speed = speed))
            } else {
                stop
            }
        })
    }
}
