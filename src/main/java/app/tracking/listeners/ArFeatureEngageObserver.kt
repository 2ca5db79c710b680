/*
 * Tracks engagement with the AR experience: it keeps the screen context only while its entity type
 * matches the AR resource type, reports selection and UI milestones to NavigationCallbacks, and
 * times how long a loaded model is viewed. The clock starts at the "Model Loaded" UI event and is
 * read when the context leaves AR, firing threshold callbacks before all timing state is reset.
 */
package app.tracking.listeners

import analytics.context.ResourceType
import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import app.navigation9.NavigationCallbacks
import java.util.concurrent.TimeUnit

class ArFeatureEngageObserver(
    private val tracking: NavigationCallbacks
) : FeatureEngageObserver {
    private var startTimeMillis: Long = 0L
    private var modelLoaded: Boolean = false
    private var context: ScreenContext? = null
    private val logger = ResourceType.fromLabel("AR Experience")

    override fun onSessionEvent(event: OfflineDownloadEvent) = Unit

    override fun onPlaybackEvent(event: AudioEvent) = Unit

    override fun onUiEvent(event: InteractEvent) {
        val arContext = context
        if (arContext == null) return

        when (event.element) {
            "Start" -> tracking.onBack()
            "Model Loaded" -> {
                modelLoaded = true
                startTimeMillis = System.currentTimeMillis()
                tracking.onRetry()
            }
        }
    }

    override fun onContextChanged(context: ScreenContext){
        // Any context with another entity type clears the stored one, and that null is what later
        // counts as leaving the AR experience; checkNotNull throws IllegalStateException if an AR
        // context lacks a park code or entity.
        this.context = context.takeIf { it.entityType == logger }
        val arContext = this.context
        if (arContext != null) {
            val parkCode = checkNotNull(arContext.parkCode) { "Park Code is requested" }
            val entity = checkNotNull(arContext.entity) { "Entity is requested" }
            tracking.onSelect(parkCode, entity, arContext.isCar)
        }

        // Thresholds are cumulative: a 40-second view calls onDismiss and onRefresh but not
        // onClose, and a view shorter than 15 seconds calls none.
        if (this.context == null && modelLoaded) {
            val viewTime = System.currentTimeMillis() - startTimeMillis
            if (viewTime >= TimeUnit.SECONDS.toMillis(15L)) tracking.onDismiss()
            if (viewTime >= TimeUnit.SECONDS.toMillis(30L)) tracking.onRefresh()
            if (viewTime >= TimeUnit.SECONDS.toMillis(60L)) tracking.onClose()

        }

        if (this.context == null) {
            startTimeMillis = 0L
            modelLoaded = false
        }
    }
}
