/*
 * Reports brochure map engagement: a "Map Loaded" tap is tracked only while the current context is
 * the brochure download map screen with a brochure-map entity type.
 */
package app.tracking.listeners

import analytics.context.ResourceType
import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import app.brochure4.BrochureTracking

public class ZenveVioEngageObserver(
    private val tracking: BrochureTracking
) : FeatureEngageObserver {
    private var brochureContext: ScreenContext? = null

    override fun onPlaybackEvent(event: AudioEvent) = Unit

    override fun onUiEvent(event: InteractEvent) {
        val context = brochureContext ?: return
        when (event.element) {
            "Map Loaded" -> {
                context.parkCode?.let { tracking.trackBrochureOpened(it) }
                tracking.trackMapLoaded()
            }
        }
    }

    override fun onContextChanged(context: ScreenContext) {
        // Both checks must pass; any other context clears the stored one, so later taps are
        // ignored until that screen is shown again.
        brochureContext = context.takeIf { it.screenName == "Park/Download Brochure Map" }
                ?.takeIf { it.entityType == ResourceType.BROCHURE_MAP }
    }
}
