/*
 * Forwards list-related UI interactions to a ResultCallback, using the park code and entity
 * remembered from the latest screen context. Every UI event first reports that remembered pair
 * through onResult. Then at most one of onStop, onStart or access is called, chosen by the element
 * label. Playback events are ignored.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import app.analytics5.ResultCallback
import app.tracking.ScreenTracking

class ListActionTracker(
    private val tracking: ResultCallback
): FeatureEngageObserver {
    override fun onUiEvent(event: InteractEvent) {

        // This runs before the label check, so it fires for every UI event, even unmatched ones,
        // and passes nulls if no context has arrived yet.
        tracking.onResult(
            park,
            prevScreen
        )

        when {
            isFavoriteAction(event) -> {
                tracking.onStop()
            }
            isCreateListAction(event) -> {
                tracking.onStart()
            }
            isParkOrPlaceAction(event) -> {
                tracking.access()
            }
        }
    }

    override fun onContextChanged(context: ScreenContext) {
        park = context.parkCode
        prevScreen = context.entity
    }

    override fun onPlaybackEvent(event: AudioEvent) {
        // no-op
    }

    private var prevScreen: ScreenTracking.ParkEntity? = null

    private var park: String? = null

    private fun isParkOrPlaceAction(event: InteractEvent): Boolean {
        return event.element in setOf(
            "Show Park",
            "Show Place"
        )
    }

    private fun isCreateListAction(event: InteractEvent): Boolean {
        return event.element in setOf(
            "Create List"
        )
    }

    private fun isFavoriteAction(event: InteractEvent): Boolean {
        return event.element in setOf(
            "Add to Favorites",
            "Add Tour to Favorites"
        )
    }
}
