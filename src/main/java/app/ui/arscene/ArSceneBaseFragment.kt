package app.ui.arscene

import app.accessibility.AccessibilityUtils
import fragments.BaseFragment
import app.location2.UserLocationUseCase
import app.ui2.GeoDistance
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneLocationWarning
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.mapbox.geojson.Point
import javax.inject.Inject

/**
 * Base fragment for AR scene fragments.
 * Compares the user's location with a scene's location warning.
 */
abstract class ArSceneBaseFragment : BaseFragment() {

    @Inject lateinit var getUserLocationUseCase: UserLocationUseCase

    private val disposables = CompositeDisposable()

    /**
     * Subscriptions end when the view is destroyed, so the callback never runs against a dead
     * view. clear() rather than dispose() keeps the container usable if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Fetches the user's location and passes to [callback] the result of comparing it with the
     * warning's point and radius, or false when the location can't be fetched. Does nothing when
     * [locationWarning] is null, a screen reader is active or the warning lacks coordinates.
     */
    fun checkLocationWarning(
        locationWarning: ArSceneLocationWarning?,
        callback: (isWarnedLocation: Boolean) -> Unit
    ) {
        val warning = locationWarning ?: return
        val context = requireContext()
        // On this path the callback is never called, not even with false.
        if (AccessibilityUtils.isScreenReaderActive(context)) {
            return
        }
        // Coordinates are read as latitude then longitude, but Point.fromLngLat takes longitude
        // first. A list with fewer than two entries skips the check without calling back.
        val latitude = warning.coordinates.getOrNull(0) ?: return
        val longitude = warning.coordinates.getOrNull(1) ?: return
        // Each call adds another subscription to the shared container.
        disposables.add(
            getUserLocationUseCase.observeLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { location ->
                        val warningPoint = Point.fromLngLat(longitude, latitude)
                        val userPoint = Point.fromLngLat(location.longitude, location.latitude)
                        val isWarned = GeoDistance.isWithinRadius(
                            warningPoint,
                            userPoint,
                            warning.radius
                        )
                        callback(isWarned)
                    },
                    { callback(false) }
                )
        )
    }
}
