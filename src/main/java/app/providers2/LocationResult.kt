/*
 * The three outcomes of a location request; only Available carries a Location.
 */
package app.providers2

import android.location.Location

sealed class LocationResult {
    data class Available(val location: Location) : LocationResult()

    data object Disabled : LocationResult()

    data object Error : LocationResult()
}
