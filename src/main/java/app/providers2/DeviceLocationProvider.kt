/*
 * Gets a one-shot device location as an Rx Single and caches the last fix in shared preferences.
 * observeSingle builds the Single from emitLocation on the io scheduler. requestLocation checks
 * permission, then location services, then asks the fused provider for a high-accuracy current
 * fix. Each outcome emits one LocationResult through saveAndEmit, emitDisabled or emitError. A
 * successful fix also enqueues widget work before it is re-emitted. lastKnownLocation reads the
 * cached coordinates back and rejects them when they are missing or older than two days.
 */
package app.providers2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.widget.worker.ParkWidgetUpdateWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DeviceLocationProvider(
    private val context: Context,
) : LocationSource {
    /**
     * The preferences file name comes from a string resource; saveAndEmit writes key_lat, key_long
     * and key_update here and lastKnownLocation reads them.
     */
    private val storage =
        context.getSharedPreferences(
            context.getString(R.string.app_location_key),
            Context.MODE_PRIVATE,
        )
    /**
     * Two days is 172,800,000 ms, the oldest cached fix lastKnownLocation will return.
     */
    private val maxAgeMillis = TimeUnit.DAYS.toMillis(2)

    override fun observeSingle(): Single<LocationResult> =
        Single
            .create(::emitLocation)
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                if (result is LocationResult.Available) {
                    // The Available result is emitted only after the widget Completable completes;
                    // if that Completable errors, the whole Single errors instead.
                    ParkWidgetUpdateWorker.enqueueWidgetWork(context).andThen(Single.just(result))
                } else {
                    Single.just(result)
                }
            }

    override fun lastKnownLocation(): Location? {
        val lat = readDouble(storage, "key_lat", 0.0)
        // A stored 0.0 means absent, so a real fix exactly on the equator or prime meridian is
        // also rejected.
        if (lat == 0.0) return null
        val long = readDouble(storage, "key_long", 0.0)
        if (long == 0.0) return null
        val update = storage.getLong("key_update", 0L)
        if (update == 0L) return null
        // A negative age, from a clock set backwards, is rejected too; a fix saved three days ago
        // gives 259,200,000 ms, which exceeds the limit, so the result is null.
        val age = System.currentTimeMillis() - update
        if (age < 0 || age > maxAgeMillis) return null
        // Only the coordinates are restored, under the "gps" provider name; accuracy and fix time
        // are not stored.
        return Location("gps").apply {
            latitude = lat
            longitude = long
        }
    }

    private fun emitLocation(emitter: SingleEmitter<LocationResult>) {
        requestLocation(
            onLocation = { location -> saveAndEmit(emitter, location) },
            onDisabled = { emitDisabled(emitter) },
            onError = { emitError(emitter) },
        )
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation(
        onLocation: (Location) -> Unit,
        onDisabled: () -> Unit,
        onError: () -> Unit,
    ) {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Permission is checked before location services, so with no permission the result is
        // Error even when location is switched off.
        if (!hasLocationPermission()) return onError()
        if (!isLocationEnabled()) return onDisabled()
        requestCurrentLocation(client, onLocation, onError)
    }

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation(
        client: FusedLocationProviderClient,
        onLocation: (Location) -> Unit,
        onError: () -> Unit,
    ) {
        // A null location on success and any task failure both end in onError.
        client
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CurrentLocationToken())
            .addOnSuccessListener { location -> handleLocation(onLocation, onError, location) }
            .addOnFailureListener { exception -> handleFailure(onError, exception) }
    }

    /**
     * The exception is dropped; subscribers only see LocationResult.Error.
     */
    private fun handleFailure(
        onError: () -> Unit,
        exception: Exception,
    ) {
        onError()
    }

    private fun handleLocation(
        onLocation: (Location) -> Unit,
        onError: () -> Unit,
        location: Location?,
    ) {
        if (location != null) {
            onLocation(location)
        } else {
            onError()
        }
    }

    private fun saveAndEmit(
        emitter: SingleEmitter<LocationResult>,
        location: Location,
    ) {
        // Once the subscriber has disposed, the fix is neither cached nor emitted.
        if (emitter.isDisposed) return
        val editor =
            storage
                .edit()
                .putDouble("key_lat", location.latitude)
                .putDouble("key_long", location.longitude)
                .putLong("key_update", System.currentTimeMillis())
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        emitter.onSuccess(LocationResult.Available(location))
    }

    private fun emitDisabled(emitter: SingleEmitter<LocationResult>) {
        if (emitter.isDisposed) return
        emitter.onSuccess(LocationResult.Disabled)
    }

    private fun emitError(emitter: SingleEmitter<LocationResult>) {
        if (emitter.isDisposed) return
        emitter.onSuccess(LocationResult.Error)
    }

    private fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 the single system switch is used; before that, location counts as enabled if
        // either the GPS or the network provider is on, and a provider check that throws counts as
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return manager.isLocationEnabled
        val gpsEnabled = runCatching { manager.isProviderEnabled(LocationManager.GPS_PROVIDER) }.getOrDefault(false)
        if (gpsEnabled) return true
        val networkEnabled =
            runCatching {
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }.getOrDefault(false)
        return networkEnabled
    }

    private fun hasLocationPermission(): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Either fine or coarse permission is enough, so a grant of coarse alone is accepted.
        if (fine == PackageManager.PERMISSION_GRANTED) return true
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        return coarse == PackageManager.PERMISSION_GRANTED
    }

    // Doubles are stored as their raw long bits.
    private fun readDouble(
        prefs: SharedPreferences,
        key: String,
        default: Double,
    ): Double = Double
        .fromBits(
            prefs.getLong(key, default.toRawBits()),
        )

    /**
     * Counterpart of readDouble: the value is written as its raw long bits.
     */
    private fun SharedPreferences.Editor.putDouble(
        key: String,
        value: Double,
    ): SharedPreferences.Editor = putLong(key, value.toRawBits())

    // Token for a one-shot location request that is never cancelled.
    private class CurrentLocationToken : CancellationToken() {
        // Since cancellation is never requested, the listener is never invoked and a fresh
        // unrelated token is returned.
        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken = CancellationTokenSource().token

        override fun isCancellationRequested(): Boolean = false
    }
}
