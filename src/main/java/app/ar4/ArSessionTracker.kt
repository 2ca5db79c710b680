/*
 * Routes the AR screens' calls into one analytics scope. bind creates the scope for a park code
 * and site entity. Each interaction method then logs a named event into it, some with a value: the
 * destination, the label, the title or the image URL. onScreenResumed and endSession both send the
 * whole scope through injectAll.
 */
package app.ar4

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

/**
 * The AR screens' tracker (ArViewModel's and the AR activities' Session2): bind opens the scope of
 * the park and site; the other calls log their interaction in it (no-ops before bind).
 */
class ArSessionTracker(
    private val analyticsLogger: AnalyticsTracker
) : Session2 {
    /**
     * Null until bind runs. A later bind replaces the scope, so events go to the site bound most
     * recently.
     */
    private var session: ScreenInjector? = null

    /**
     * The entity type is looked up by the same label that names the screen.
     */
    override fun bind(s: String, parkEntity: ScreenTracking.ParkEntity) {
        session = analyticsLogger.createScope(
            ScreenContext(
                "AR Experience",
                parkCode = s,
                entity = parkEntity,
                entityType = ResourceType.fromLabel("AR Experience"),
            )
        )
    }

    override fun dismiss() {
        session?.injectFactory(InteractEvent("Close"))
    }

    override fun navigateTo(str: String) {
        session?.injectFactory(InteractEvent("Navigate", str))
    }

    override fun highlight(s: String) {
        session?.injectFactory(InteractEvent("Label", s))
    }

    override fun start() {
        session?.injectFactory(InteractEvent("Start"))
    }

    override fun updateTitle(s: String) {
        session?.injectFactory(InteractEvent("Label Title", s))
    }

    override fun trackImage(imageUrl: String) {
        session?.injectFactory(InteractEvent("Image", imageUrl))
    }

    override fun finish() {
        session?.injectFactory(InteractEvent("Back"))
    }

    override fun modelLoaded() {
        session?.injectFactory(InteractEvent("Model Loaded"))
    }

    /**
     * Makes the same call as endSession, so each resume sends the scope again.
     */
    override fun onScreenResumed() {
        session?.injectAll()
    }

    override fun endSession() {
        session?.injectAll()
    }
}
