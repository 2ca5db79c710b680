/*
 * Finds up to five stored parks nearest the device and maps each to its distance. It loads every
 * stored park and a fresh location together on io threads. It then computes distances on
 * computation threads, drops parks whose coordinates don't parse, sorts by ascending distance and
 * keeps the first five.
 */
package app.explore

import android.location.Location
import app.data.dao.ParksDao
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.park4.ParkLocationSource
import app.events.SingleSupplier
import app.events.SingleSupplierB
import app.ui2.DistanceCalculator

class NearbyParksLoader(
    private val locationService:    ParkLocationSource,
    private val parksDao:           ParksDao,
    private val locationUtils:      DistanceCalculator,
) : SingleSupplier, SingleSupplierB {

    /**
     * zip waits for both sources, and an error in either fails the whole Single. defaultIfEmpty
     * turns an empty DAO result into an empty list so zip can still fire. parallel loses ordering,
     * so the sort after sequential is what orders the result: distances 3.2, 0.5, 7.1 come out as
     * 0.5, 3.2, 7.1. toMap keeps that insertion order, and equal park keys would collapse to the
     * later entry. The inner flow emits exactly one list, which singleOrError passes on.
     */
    override fun invoke(): Single<Map<ParksDataResponse, Double>> =
        Single.zip(
            parksDao.findAll()
                .defaultIfEmpty(listOf())
                .subscribeOn(Schedulers.io()),
            locationService
                .updateAndGetLocation()
                .subscribeOn(Schedulers.io()),
        ) { parks, location -> parks to location }
            .flatMapPublisher { (parks, location) ->
                Flowable.fromIterable(parks)
                    .parallel()
                    .runOn(Schedulers.computation())
                    .map { park -> park to computeDistanceFor(park, location) }
                    .filter { it.second != null }
                    .map { it.first to it.second!! }
                    .sequential()
                    .sorted { (_, a), (_, b) -> a.compareTo(b) }
                    .take(DEFAULT_LIMIT.toLong())
                    .toList()
                    .map { it.toMap() }
                    .toFlowable()
            }
            .singleOrError()

    // null when the park has no usable coordinates
    private fun computeDistanceFor(
        response: ParksDataResponse,
        location: Location,
    ): Double? =
        response.latitude
            ?.toDoubleOrNull()
            ?.let { lat ->
                response.longitude?.toDoubleOrNull()
                    ?.let { lng ->
                        locationUtils.calculateDistance(
                            location.latitude,
                            location.longitude,
                            lat,
                            lng,
                        )
                    }
            }

    companion object {
        /**
         * Caps the result size; fewer entries come back when fewer parks have parseable
         * coordinates.
         */
        private const val DEFAULT_LIMIT = 5
    }
}
