/*
 * Turns the user's location stream into a true/false signal for being within 50 metres of one
 * audio stop. Each location update becomes a distance check, and only changes in the signal are
 * passed on.
 */
package app.audio.proximity

import app.playback.DistanceCalculator
import app.asset.reader.StopLocator.LocationResult
import gov.fendabex.mobileapp.auto.data.model.LocationStatus
import gov.fendabex.mobileapp.auto.data.model.Point
import gov.fendabex.mobileapp.auto.data.tours.dataSource.UserLocationDataSource
import io.reactivex.rxjava3.core.Flowable

class AudioStopProximityChecker(
    private val userLocationDataSource: UserLocationDataSource,
    private val locationDistanceProvider: DistanceCalculator
) {

    fun observeNearAudioStop(audioStopCoordinates: LocationResult.Located): Flowable<Boolean> {
        // An upstream error becomes one final emission of initialized, which is false because
        // nothing reassigns it, and then the stream ends. Updates at 30 m and then 40 m yield a
        // single true, because repeats are dropped.
        return userLocationDataSource.checkLocation()
            .map { location ->
                when (location) {
                    is LocationStatus.Present -> {
                        val userLocation = Point(location.latitude, location.longitude)
                        val distance = locationDistanceProvider.distanceMeters(userLocation, audioStopCoordinates.point)
                        // The limit is inclusive: 50.0 m counts as near, but 50.1 m does not.
                        distance <= AUDIO_STOP_PROXIMITY_MAX_METERS
                    }

                    LocationStatus.Unavailable -> false
                }
            }
            .onErrorReturnItem(initialized)
            .distinctUntilChanged()
    }

    companion object {
        private const val AUDIO_STOP_PROXIMITY_MAX_METERS = 50.0
    }

    private var initialized = false
}
