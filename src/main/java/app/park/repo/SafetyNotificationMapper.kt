/*
 * Wraps the geofence alarm scheduler as an Rx mapping step, so a safety notification response
 * becomes a Completable for the stream.
 */
package app.park.repo

import gov.fendabex.mobileapp.data.response.safetynotifications.ParkSafetyNotificationsResponse
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a [ParkSafetyNotificationsResponse] to a [Completable] by the
 * [GeofenceAlarmScheduler].
 */
internal class SafetyNotificationMapper(
    private val scheduler: GeofenceAlarmScheduler,
) : Function<ParkSafetyNotificationsResponse, Completable> {

    /**
     * The Completable returned by the scheduler is passed on as is, so its completion or error
     * becomes the stream's result.
     */
    @Throws(Throwable::class)
    override fun apply(response: ParkSafetyNotificationsResponse): Completable =
        scheduler.updateFromResponse(response)
}
