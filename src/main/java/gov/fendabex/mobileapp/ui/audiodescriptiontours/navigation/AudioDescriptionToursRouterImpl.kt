/*
 * Routes the tour screens' navigation requests to intent-launching actions, running each one
 * through a weakly held context so that a request made after the context is gone does nothing.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.navigation

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import gov.fendabex.mobileapp.core.router.RouterWithContextImpl

class AudioDescriptionToursRouterImpl(context: Context) : AudioDescriptionToursRouter,
    LifecycleObserver {
    private val router = RouterWithContextImpl(context)

    fun withContext(block: (Context) -> Unit) {
        router.withContext(block)
    }

    override fun openAccessibilityPage() {
        withContext(AccessibilityWebsiteAction)
    }

    override fun openIndoorExhibits(parkId: String) {
        withContext(IndoorExhibitsIntentAction(parkId))
    }
}
