/*
 * Declares the shared endSession contract for screen trackers and the park entity types passed
 * into screen scopes.
 */
package app.tracking

interface ScreenTracking {
    fun endSession()

    interface ParkEntity {
        val name: String?
        val id: String?

        data class Default(override val name: String? = null, override val id: String? = null) :
            ParkEntity {
        }

        // Unlike Default, name and id have no defaults here, so callers must pass them along with
        // the audio flag and stop count.
        data class TourEntity(
            override val name: String?,
            override val id: String?,
            val hasAudio: Boolean,
            val stopsSize: Int,
        ) : ParkEntity {
        }
    }
}
