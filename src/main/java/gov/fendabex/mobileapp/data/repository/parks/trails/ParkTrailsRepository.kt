package gov.fendabex.mobileapp.data.repository.parks.trails

import app.cache.policy.NetworkBoundFetch
import feedback.data.ConfigurationModeRepository
import app.data.dao.TrailsDao
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.filterVisibleTrails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.network.NpsApi
import app.park.repository.ParkTrailsApi
import app.error.ScreenListener

internal class ParkTrailsRepository(
    private val networkService: NpsApi,
    private val trailsDao: TrailsDao,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener,
    private val configurationModeRepository: ConfigurationModeRepository
) : ParkTrailsApi {

    // Replaces each trail's related sites with the full site records and merges their images
    // into the trail's own, dropping duplicate URLs. Falls back to the unchanged trails on error.
    private fun attachRelatedSites(
        parkCode: String,
        trails: List<TrailDataResponse>
    ): Single<List<TrailDataResponse>> {
        // An empty list skips the related-sites request and emits an empty result.
        if (trails.isEmpty()) return Single.just(emptyList())

        // Related sites with no matching id in the response are dropped, and a null relatedSites
        // stays null. The images of unmatched sites are therefore not merged.
        return networkService.getTrailRelatedSites(parkCode)
            .map { centralRelatedSites ->
                trails.map { trail ->
                    val relatedSites = trail.relatedSites
                        ?.mapNotNull { site ->
                            centralRelatedSites.firstOrNull { it.id == site.id }
                        }

                    // The trail's own images come first, so when a URL is repeated, distinctBy
                    // keeps the trail's copy over a related site's copy.
                    val mergedImages = (trail.images ?: emptyList())
                        .plus((relatedSites ?: emptyList()).flatMap { it.images ?: emptyList() })
                        .distinctBy { it.url }

                    trail.copy(relatedSites = relatedSites, images = mergedImages)
                }
            }
            .onErrorReturnItem(trails)
    }

    private fun fetchAndCacheTrails(parkCode: String): Single<List<TrailDataResponse>> {
        // This makes one request for up to PAGE_SIZE (1000) trails from offset 0. No further pages
        // are requested.
        return networkService.getTrails(parkCode, start = 0, limit = PAGE_SIZE)
            .map { it.trails ?: emptyList() }
            .flatMap { trails -> attachRelatedSites(parkCode, trails) }
            .flatMap { trails ->
                storeTrails(parkCode, trails)
                    .andThen(
                        parkCacheRepository.clearCache(
                            parkCode,
                            ParkCacheRepository.ParkCacheType.TRAILS
                        )
                    )
                    .andThen(Single.just(trails))
            }
    }

    /**
     * Each record is stamped with parkCode before it is stored. Deleting the park's rows first
     * means the stored set always equals the latest fetch.
     */
    private fun storeTrails(parkCode: String, trails: List<TrailDataResponse>): Completable {
        val entityWithParkCode = trails.map { it.copy(parkCode = parkCode) }
        return trailsDao.deleteByParkCodes(parkCode).andThen(trailsDao.upsertAll(entityWithParkCode))
    }

    /**
     * The visibility filter runs on every emission, local or fetched, using the configuration mode
     * current at that moment.
     */
    override fun getTrails(parkCode: String): Observable<List<TrailDataResponse>> =
        parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable { (cache, isOnline) ->
                NetworkBoundFetch.fetchCombined(
                    isOnline,
                    cache.trailsStored,
                    remoteDataSource = { fetchAndCacheTrails(parkCode) },
                    localDataSource = { trailsDao.getByParkCode(parkCode) },
                    requestTracker = appErrorTracker,
                    requestKey = ScreenListener.Screen.ParkTrails(parkCode),
                )
            }
            .map { filterVisibleTrails(it, configurationModeRepository.currentMode()) }

    companion object {
        private const val PAGE_SIZE = 1000
    }
}
