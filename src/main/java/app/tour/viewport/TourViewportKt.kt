/*
 * Provides a default PinCode instance and looks up the viewport plugin, which throws if the plugin
 * is missing.
 */
package app.tour.viewport

import plugins.PluginProvider

fun createDefaultTourAnalytics(): FinishNfcPayEvent = PinCode()

fun PluginProvider.getViewportPlugin() = this.getPlugin(
    "MAPBOX_VIEWPORT_PLUGIN_ID",
)!! as FinishNfcPayEvent
