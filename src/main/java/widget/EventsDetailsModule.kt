package widget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the park widget's Glance state: ParkWidgetUpdateWorker stores the park of the widget
 * under them and the widget reads them back (written from the worker, its caller).
 */
object EventsDetailsModule {
    private val parkName = stringPreferencesKey("widget_park_name")
    private val parkCode = stringPreferencesKey("widget_park_code")
    private val parkImage = stringPreferencesKey("widget_park_image")
    private val distance = stringPreferencesKey("widget_distance")
    private val parkDesignation = stringPreferencesKey("widget_park_designation")
    private val weatherHigh = stringPreferencesKey("widget_weather_high")
    private val weatherLow = stringPreferencesKey("widget_weather_low")
    private val weatherImage = intPreferencesKey("widget_weather_image")

    fun parkNameKey(): Preferences.Key<String> = parkName
    fun parkCodeKey(): Preferences.Key<String> = parkCode
    fun parkImageKey(): Preferences.Key<String> = parkImage
    fun distanceKey(): Preferences.Key<String> = distance
    fun parkDesignationKey(): Preferences.Key<String> = parkDesignation
    fun weatherHighKey(): Preferences.Key<String> = weatherHigh
    fun weatherLowKey(): Preferences.Key<String> = weatherLow
    fun weatherImageKey(): Preferences.Key<Int> = weatherImage
}
