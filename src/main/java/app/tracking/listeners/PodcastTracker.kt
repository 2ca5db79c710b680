/*
 * Reports podcast playback to a ServiceLifecycle, reacting only to audio events whose entity type
 * is the podcast resource type. A change of item id binds the new entity once and resets the
 * halfway flag. PLAY actions call start, and stop is called the first time progress reaches half.
 */
package app.tracking.listeners

import analytics.context.ResourceType
import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import app.factory.binding.ServiceLifecycle

class PodcastTracker(
    private val tracking: ServiceLifecycle
): FeatureEngageObserver {

    override fun onSessionEvent(event: OfflineDownloadEvent) {
        // no-op
    }

    override fun onPlaybackEvent(event: AudioEvent) {
        podcastLogger(event)
    }

    override fun onUiEvent(event: InteractEvent) {
        // no-op
    }

    override fun onContextChanged(context: ScreenContext) {
        // no-op
    }

    private fun podcastLogger(event: AudioEvent) {

        if (event.entityType == podcastEntity) {

            // Because this check runs first, a PLAY event for a new item calls bind before start.
            if (currentItemUid != event.entity.id) {

                currentItemUid = event.entity.id

                halfPlayed = false

                tracking.bind(
                    event.entity,
                    event.isCar
                )
            }

            if (event.action == AudioEvent.AudioAction.PLAY) {
                tracking.start()
            }

            // Fires at most once per item: if progress goes 0.4, 0.6, 0.7, stop is called only at
            // 0.6, until a new item id resets the flag.
            if (!halfPlayed && event.isProgressAtLeast(.5f)) {

                halfPlayed = true

                tracking.stop()
            }
        }
    }

    private var currentItemUid: String? = null

    private var halfPlayed = false

    private val podcastEntity = ResourceType.fromLabel("Podcast")
}
