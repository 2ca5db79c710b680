/*
 * Refreshes the device location and passes it to the geofence alarm scheduler, completing when the
 * scheduler's Completable completes.
 */
package app.explore

import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler
import io.reactivex.rxjava3.core.Completable
import app.park4.ParkLocationSource
import app.events.CompletableSupplier

class SafetyNotificationTrigger(
    private val locationService:  ParkLocationSource,
    private val parkSafetyNotificationManager: GeofenceAlarmScheduler,
) : CompletableSupplier {

    /**
     * onErrorComplete turns a failure in either the location refresh or the scheduler into
     * completion, so callers never receive an error from this Completable.
     */
    override fun invoke(): Completable =
        locationService
            .updateAndGetLocation()
            .flatMapCompletable { location ->
                parkSafetyNotificationManager.onLocationUpdate(location)
            }
            .onErrorComplete()
}
