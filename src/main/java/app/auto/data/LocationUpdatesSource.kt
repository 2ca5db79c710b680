/*
 * Turns fused location provider callbacks into a Flowable of LocationStatus. Each callback result
 * is pushed into a BehaviorSubject, which replays the latest status to new subscribers.
 * checkLocation starts provider updates when its subscriber count goes from 0 to 1 and removes
 * them when the count returns to 0. The isInitialized checks ensure nothing is removed before
 * requestUpdates has created the client.
 */
package app.auto.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import resources.AndroidResources
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import gov.fendabex.mobileapp.auto.data.model.LocationStatus
import gov.fendabex.mobileapp.auto.data.tours.dataSource.UserLocationDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class LocationUpdatesSource(private val context: Context) : UserLocationDataSource {

    /**
     * Created on the first request and reused for all later requests and removals.
     */
    private lateinit var locationClient: FusedLocationProviderClient
    /**
     * Shared by every Flowable returned from checkLocation, so it counts subscriptions across all
     * calls.
     */
    private val subscriberCount: AtomicInteger = AtomicInteger(0)

    /**
     * Keeps the last status, so a subscriber arriving later immediately receives the most recent
     * fix.
     */
    private val locationSubject =
        BehaviorSubject.create<LocationStatus>()

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            // Only lastLocation is used; the !! throws if the result carries no location.
            val value = LocationStatus.Present(
                result.lastLocation!!.latitude,
                result.lastLocation!!.longitude
            )
            locationSubject.onNext(value)
        }
    }

    override fun checkLocation(interval: Long): Flowable<LocationStatus> {
        // LATEST keeps only the newest status for a slow consumer. Updates use the interval of
        // whichever call's first subscriber started them, and later intervals are ignored until
        // the count drops back to 0.
        return locationSubject.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Updates are requested for the first subscriber only.
                if (subscriberCount.incrementAndGet() == 1) {
                    // The interval and callback are passed on to build the location request.
                    requestUpdates(context, interval, locationCallback)
                }
            }
            .doFinally { stopUpdates() }
            .observeOn(Schedulers.io())
            .onErrorReturnItem(LocationStatus.Unavailable)
            .distinctUntilChanged()
            .share()
    }

    private fun requestUpdates(context: Context, interval: Long, locationCallback: LocationCallback) {
        if (!::locationClient.isInitialized) {
            locationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        val locationRequest = LocationRequest.create()
            .setInterval(interval).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // If neither fine nor coarse permission is granted, no updates are requested and the
        // stream emits nothing new, without any error.
        if (AndroidResources.checkPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            AndroidResources.checkPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
            // Callbacks are delivered on the main looper.
            locationClient.requestLocationUpdates(
                locationRequest, locationCallback,
                Looper.getMainLooper()
            )
    }

    // Updates are removed once the last subscriber is gone.
    private fun stopUpdates() {
        // doFinally runs on cancel, completion or error, so each subscription decrements the count
        // exactly once.
        if (subscriberCount.decrementAndGet() == 0 && ::locationClient.isInitialized) {
            locationClient.removeLocationUpdates(locationCallback)
        }
    }
}
