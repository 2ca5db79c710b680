/*
 * Logs widget analytics through a scope that onError creates, named by its argument. onStart and
 * onStop log open and installed events. Both do nothing until onError has run, and each onError
 * call replaces the scope.
 */
package app.factory5

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class WidgetAnalytics(
    private val logger: AnalyticsTracker
) : StateCallback {

    private var session: ScreenInjector? = null

    override fun onError(name: String?) {
        session = logger.createScope(ScreenContext(null, name, null, ResourceType.fromValue(""), false))
    }

    override fun onStart() {
        session?.injectInitializer(AnalyticsEvent("Widget - Open"))
    }

    override fun onStop() {
        session?.injectInitializer(AnalyticsEvent("Widget - Installed"))
    }
}
