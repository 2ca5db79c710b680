/*
 * Provides tour stops and tour previews by trying the remote source first and falling back to the
 * local source when it returns nothing. The fallbacks depend on the shared ConnectivityMonitor
 * state, read at the moment each mapping runs: a cached tour's stops are rebuilt through the stops
 * mapper, and cached previews are narrowed to parks held in offline storage, only while the state
 * is not reduced. Remote errors are not caught here and reach the subscriber.
 */
package app.tours

import app.auto.mapper.TourStopCacheMapper
import app.data.dao.ParksOfflineStorageDao
import app.network2.ConnectivityMonitor
import kotlin.jvm.optionals.getOrNull as orNull
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.tours.AutoToursRepository
import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursLocalDataSource
import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursRemoteDataSource
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class ToursRepository(
    private val offlineStorageDao: ParksOfflineStorageDao,
    private val localDataSource: AutoToursLocalDataSource,
    private val stopsMapper: TourStopCacheMapper,
    private val remoteDataSource: AutoToursRemoteDataSource
) : AutoToursRepository {

    override fun getTourStops(parkCode: String, tourId: String): Single<Optional<Tour>> {
        // An absent remote tour, not an error, triggers the local lookup; a present one is
        // returned as is, without passing through TourStopsCacher.
        return remoteDataSource.getStops(parkCode, tourId)
            .flatMap { optionalTour ->
                if (optionalTour.isPresent()) {
                    Single.just(optionalTour)
                } else {
                    localDataSource.getTour(tourId)
                        .map(TourStopsCacher(this, parkCode))
                }
            }
    }

    override fun getTours(): Single<List<TourPreview>> {
        // Only an empty remote list falls back to the cache; any non-empty list is returned
        // without filtering.
        return remoteDataSource.get()
            .flatMap { tours ->
                if (tours.isEmpty()) {
                    localDataSource.getTourPreviews()
                        .flatMap(TourPreviewsFunction(this))
                } else {
                    Single.just(tours)
                }
            }
    }

    private class TourStopsCacher(
        private val repository: ToursRepository,
        private val parkCode: String
    ) : Function<Optional<Tour>, Optional<Tour>> {

        override fun apply(optionalTour: Optional<Tour>): Optional<Tour> = cacheStops(optionalTour)

        private fun cacheStops(optionalTour: Optional<Tour>): Optional<Tour> {
            val tour = optionalTour.orNull()
            // With no tour or a reduced state the Optional is returned unchanged, so the original
            // stops are kept.
            if (tour == null || ConnectivityMonitor.instance.getCurrentState().isReduced()) {
                return optionalTour
            }

            // Only the stops are replaced; every other field of the tour is kept through copy.
            val cachedStops = repository.stopsMapper.buildStops(parkCode, tour.stops)
            return Optional.of(tour.copy(stops = cachedStops))
        }
    }

    private class TourPreviewsFunction(
        private val repository: ToursRepository
    ) : Function<List<TourPreview>, SingleSource<List<TourPreview>>> {

        override fun apply(tourPreviews: List<TourPreview>): SingleSource<List<TourPreview>> = loadOfflineTours(tourPreviews)

        // Keeps only the tours of parks that are stored offline, unless the connectivity state is reduced.
        private fun loadOfflineTours(tourPreviews: List<TourPreview>): SingleSource<List<TourPreview>> {
            if (ConnectivityMonitor.instance.getCurrentState().isReduced()) {
                return Single.just(tourPreviews)
            }

            // If the storage read emits nothing, the code list is empty and so is the filtered
            // result.
            return repository.offlineStorageDao.readAllStorage()
                .defaultIfEmpty(listOf())
                .map(ParkCodesMapper)
                .map(OfflineTourFilter(tourPreviews))
        }

        private object ParkCodesMapper : Function<List<ParkOfflineStorage>, List<String>> {
            override fun apply(parks: List<ParkOfflineStorage>): List<String> = toParkCodes(parks)

            private fun toParkCodes(parks: List<ParkOfflineStorage>): List<String> {
                // Sized to the input because exactly one code is added per stored park, keeping
                // their order.
                val result = ArrayList<String>(parks.size)
                for (parkOfflineStorage in parks) {
                    result.add(parkOfflineStorage.parkCode)
                }
                return result
            }
        }

        private class OfflineTourFilter(
            private val tourPreviews: List<TourPreview>
        ) : Function<List<String>, List<TourPreview>> {

            override fun apply(offlineParkCodes: List<String>): List<TourPreview> = filterOffline(offlineParkCodes)

            /**
             * Keeps the previews' order and uses a linear contains per preview; for example,
             * previews for parks A, B and C with only B stored offline give just B's preview.
             */
            private fun filterOffline(offlineParkCodes: List<String>): List<TourPreview> {
                val result = ArrayList<TourPreview>()
                for (tourPreview in tourPreviews) {
                    if (offlineParkCodes.contains(tourPreview.parkCode)) {
                        result.add(tourPreview)
                    }
                }
                return result
            }
        }
    }
}
