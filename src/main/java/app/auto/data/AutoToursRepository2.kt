/*
 * Fetches auto-tour previews and the stops of one tour from the network, caches successful
 * responses through the DAO, and returns mapped models. Both public methods first read a stored
 * timestamp from the DAO and pass it to the network call. A 304 or any other unsuccessful response
 * yields an empty result. On success, the response's Last-Modified header is saved together with
 * the mapped entities before the result is emitted. Read, network and save errors all end as empty
 * results instead of errors.
 */
package app.auto.data

import app.auto.mapper.TourMapper
import app.syreto.mapping.SyreToMapper
import app.data.dao.AutoToursDao
import app.network.NpsApi
import app.tours.ToursException
import gov.fendabex.mobileapp.auto.data.model.LocationTourImage as AutoLocationTourImage
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.model.TourStopAsset
import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursRemoteDataSource
import gov.fendabex.mobileapp.auto.data.tours.dataSource.LocationImagesDataSource
import gov.fendabex.mobileapp.data.entity.SyreToInfoEntity
import gov.fendabex.mobileapp.data.entity.SyreToStopEntity
import gov.fendabex.mobileapp.data.response.auto.SyreToResponse as SyreTo
import gov.fendabex.mobileapp.data.response.auto.TourStops
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import java.util.Optional

class AutoToursRepository2(
    private val autoToursDao: AutoToursDao,
    private val toursMapper: TourMapper,
    private val networkService: NpsApi,
    private val tourEntityMapper: SyreToMapper,
    private val locationImagesDataSource: LocationImagesDataSource
) : AutoToursRemoteDataSource {

    /**
     * fromCallable defers the blocking insert until subscription, and an exception thrown by the
     * mapper or DAO becomes this Completable's error.
     */
    private fun saveTours(lastModified: String?, tourPreviews: List<SyreTo>): Completable {
        return Completable.fromCallable {
            insertTours(lastModified, tourPreviews)
        }
    }

    private fun insertTours(lastModified: String?, tourPreviews: List<SyreTo>) {
        // The header value is handed to the mapper together with the raw previews, so it is stored
        // alongside each preview entity.
        val entities = tourEntityMapper.toTourPreviewEntities(lastModified, tourPreviews)
        autoToursDao.insertPreviews(entities)
    }

    private fun saveStops(
        tours: List<TourStops>,
        images: List<AutoLocationTourImage>,
        lastModified: String?
    ): Completable {
        return Completable.fromCallable {
            insertStops(tours, images, lastModified)
        }
    }

    private fun insertStops(
        tours: List<TourStops>,
        images: List<AutoLocationTourImage>,
        lastModified: String?
    ) {
        // Each key is a tour info entity and its value is that tour's stops.
        val entities: Map<SyreToInfoEntity, List<SyreToStopEntity>> =
            tourEntityMapper.toTourStopsMap(tours, images, lastModified)
        // Infos are written first, then the stops of all tours are flattened into a single insert
        // call.
        autoToursDao.insertInfos(entities.keys.toList())
        autoToursDao.insertStops(entities.map { it.value }.flatten())
    }

    /**
     * Returns the requested tour together with the stop assets of that tour only.
     */
    private fun findStopById(
        tours: List<TourStops>,
        id: String
    ): Pair<TourStops, List<TourStopAsset>> {
        // Throws ToursException when no tour in the response has the requested id.
        val result =
            tours.find { it.id == id } ?: throw ToursException()
        return Pair(result, toursMapper.toTourStopAssets(result.stops))
    }

    override fun get(): Single<List<TourPreview>> {
        // If the timestamp read is empty or fails, it falls back to "", which takeIf turns into
        // null so the request goes out without a timestamp.
        return autoToursDao
            .observeMaxTimestamp()
            .defaultIfEmpty("")
            .onErrorReturnItem("")
            .flatMap { lastModified ->
                networkService.getAutoTours(lastModified.takeIf { it.isNotEmpty() })
                    .flatMap { response ->
                        when {
                            // A 304 emits an empty list and saves nothing, so callers get no
                            // previews for an unchanged server state.
                            response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> Single.just(
                                emptyList()
                            )

                            response.isSuccessful -> {
                                // If the header is absent this is null, and null is what gets
                                // saved.
                                val newLastModified = response.headers().get("Last-Modified")
                                // A null body or null data becomes an empty list, which is still
                                // saved and returned.
                                val tourPreviews: List<SyreTo> = response.body()?.data ?: emptyList()
                                // The mapped list is emitted only after saveTours completes; a
                                // failed save reaches the outer onErrorReturnItem, so the mapped
                                // previews are dropped as well.
                                return@flatMap Single.just(toursMapper.toTourPreviews(tourPreviews))
                                    .flatMap {
                                        saveTours(newLastModified, tourPreviews)
                                            .andThen(Single.just(it))
                                    }
                            }

                            else -> Single.just(emptyList())
                        }
                    }
                    .onErrorReturnItem(emptyList())
            }
    }

    /**
     * Looks up the stored timestamp for tourId, fetches all tours of parkCode, saves them with
     * their images, and returns the requested tour mapped with its own images. Every failure path
     * gives Optional.empty.
     */
    override fun getStops(parkCode: String, tourId: String): Single<Optional<Tour>> {
        return autoToursDao
            .observeLastModified(tourId)
            .defaultIfEmpty("")
            .onErrorReturnItem("")
            .flatMap { lastModified ->
                networkService.getTourStops(parkCode, lastModified.takeIf { it.isNotEmpty() })
                    .flatMap { response ->
                        when {
                            // A 304 gives Optional.empty, not the cached tour.
                            response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> Single.just(
                                Optional.empty()
                            )

                            response.isSuccessful -> {
                                val newLastModified =
                                    response.headers().get("Last-Modified")
                                val tours: List<TourStops> = response.body()?.data ?: emptyList()

                                // Runs findStopById inside fromCallable so a missing tourId
                                // becomes an error signal. The onErrorReturnItem below turns that
                                // error into Optional.empty, and in that case nothing is saved.
                                Single.fromCallable { findStopById(tours, tourId) }
                                    .flatMap {
                                        // Collects the assets of every tour in the response, not
                                        // just the requested one, so images are fetched and saved
                                        // for all tours.
                                        val collect = mutableListOf<TourStopAsset>().apply {
                                            tours.forEach { tour ->
                                                addAll(toursMapper.toTourStopAssets(tour.stops))
                                            }
                                        }

                                        // After saveStops completes, the pair from findStopById is
                                        // passed on unchanged; the fetched images are used only
                                        // for saving.
                                        locationImagesDataSource.get(parkCode, collect)
                                            .flatMap { images ->
                                                saveStops(tours, images, newLastModified)
                                                    .andThen(Single.just(it))
                                            }
                                    }
                                    .flatMap {
                                        // A second image lookup is made, limited to the requested
                                        // tour's assets, and its result is paired with that tour
                                        // for toTour.
                                        locationImagesDataSource.get(parkCode, it.second)
                                            .map { assets -> Pair(it.first, assets) }
                                    }.map {
                                        toursMapper.toTour(it.first, it.second)
                                    }.onErrorReturnItem(Optional.empty())
                            }

                            else -> Single.just(Optional.empty())
                        }
                    }
            }
            .onErrorReturnItem(Optional.empty())
    }

    companion object{
        const val PAGE_SIZE = 8
    }
}
