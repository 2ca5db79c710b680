/*
 * Records analytics for the Settings/Appearance screen. Each theme choice sends one interaction
 * event through the scope opened in initialize. Events sent before initialize are dropped, because
 * the scope is still null.
 */
package settings.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class AppearanceAnalyticsTracker(
    private val analyticsLogger: AnalyticsTracker
) : AppearanceTracking {
    private var subscription: ScreenInjector? = null
    override fun initialize() {
        subscription = analyticsLogger.createScope(
            ScreenContext("Settings/Appearance", null, null, ResourceType.from(""), false))
    }

    override fun setDarkTheme() {
        subscription?.injectFactory(InteractEvent("Appearance/Dark", null))
    }

    override fun setSystemTheme() {
        subscription?.injectFactory(InteractEvent("Appearance/System", null))
    }

    override fun setLightTheme() {
        subscription?.injectFactory(InteractEvent("Appearance/Light", null))
    }
    /**
     * The scope is not cleared here, so theme events sent afterwards still go to the same scope.
     */
    override fun uninject() {
        subscription?.injectAll()
    }

}
