/*
 * Turns the user's location stream into a stream of NearbyTours. While a location is present, the
 * full tour list is fetched from the repository, cached on the main thread and filtered against
 * each new location. While location is unavailable, an empty default with Unavailable status is
 * emitted instead. The cache lasts for one subscription, because doFinally empties it when the
 * stream ends. Consecutive results with the same status kind and the same ordered tour ids are
 * dropped, and an error ends the stream with the default value.
 */
package app.auto.media2

import app.asset.reader.NearbyToursFilter
import gov.fendabex.mobileapp.auto.data.model.LocationStatus
import gov.fendabex.mobileapp.auto.data.model.NearbyTours
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.tours.AutoToursRepository
import gov.fendabex.mobileapp.auto.data.tours.dataSource.UserLocationDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class NearbyToursFlowProvider(
    private val userLocationDataSource: UserLocationDataSource,
    private val autoToursRepository: AutoToursRepository,
    private val nearbyToursMapper: NearbyToursFilter
) {
    private val cachedTours: MutableList<TourPreview> = mutableListOf()
    /**
     * Built on first use and then reused by both the Unavailable branch and the error fallback.
     */
    private val lazyNearbyTours = lazy { defaultNearbyTours() }

    private val nearbyTours get() = lazyNearbyTours.value

    private fun defaultNearbyTours() =
        NearbyTours(
            tours = listOf(),
            locationStatus = LocationStatus.Unavailable
        )

    private fun isSameStatusKind(
        status: LocationStatus,
        otherStatus: LocationStatus
    ): Boolean =
        when (status) {
            is LocationStatus.Present -> otherStatus is LocationStatus.Present
            // Only the kind is compared, so two Present statuses with different coordinates count
            // as equal here.
            LocationStatus.Unavailable -> otherStatus is LocationStatus.Unavailable
        }

    /** Compares [NearbyTours] location status kinds and tour ids to prevent extra updates
     **/
    private fun hasSameTourIds(tours: NearbyTours, otherTours: NearbyTours) =
        isSameStatusKind(tours.locationStatus, otherTours.locationStatus) && tours.tours.map { tour -> tour.id } == otherTours.tours.map { tour -> tour.id }

    fun observeNearbyTours(): Flowable<NearbyTours> {
        return userLocationDataSource.checkLocation()
            .flatMap { lastKnownLocation ->
                when (lastKnownLocation) {
                    is LocationStatus.Present -> {
                        val toursSource = when {
                            // While the cache is empty, each Present location starts a new
                            // repository fetch. Once a fetch succeeds, later locations reuse the
                            // cached list through Flowable.just.
                            cachedTours.isEmpty() -> autoToursRepository.getTours()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess { tours ->
                                    cachedTours.clear()
                                    cachedTours.addAll(tours)
                                }.observeOn(Schedulers.io())
                                .toFlowable()
                            else -> Flowable.just(cachedTours)
                        }

                        toursSource.map { tours ->
                            nearbyToursMapper.filterNearby(
                                allTours = tours,
                                lastKnownLocation = lastKnownLocation
                            )
                        }
                    }
                    LocationStatus.Unavailable -> Flowable.just(nearbyTours)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { cachedTours.clear() }
            .observeOn(Schedulers.io())
            .distinctUntilChanged { tours, otherTours ->
                hasSameTourIds(tours, otherTours)
            }.onErrorReturnItem(nearbyTours)
    }
}
