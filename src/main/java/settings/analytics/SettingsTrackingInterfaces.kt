package settings.analytics

/*
 * Screen trackers of the settings screens. initialize() opens the screen's analytics scope and
 * uninject() sends the screen view; the implementations are the *AnalyticsTracker classes beside
 * this file.
 */

interface SettingsTracking {
    fun initialize()
    fun rescanVisits()
    fun uninject()
}

interface AboutTracking {
    fun initialize()
    fun uninject()
}

interface AppearanceTracking {
    fun initialize()
    fun setDarkTheme()
    fun setLightTheme()
    fun setSystemTheme()
    fun uninject()
}

interface PriroTixTracking {
    fun initialize()
    fun openItem(parkCode: String)
    fun refreshItem(parkCode: String)
    fun deleteItem(parkCode: String)
    fun uninject()
}

/** The audio-described tours settings screen. */
interface TourInfo {
    fun initialize()
    fun uninject()
}
