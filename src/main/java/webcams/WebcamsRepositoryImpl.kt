/*
 * Serves webcam data: categories from a local store, paged listings from the network API, and
 * per-park lists that combine a DAO cache with remote fetches. Remote results pass through
 * validateRelatedParks, which drops related parks whose codes the validity filter rejects. For a
 * park, getWithPark reads the park cache entry and gives NetworkBoundFetch a remote loader
 * (loadAndCache) and a local loader (cachedWebcams). The remote path keeps active webcams, puts
 * those without images or URL last, then rewrites the park's cached rows in a separate
 * subscription.
 */
package webcams

import app.cache.policy.NetworkBoundFetch
import app.data.dao.WebcamsDao
import app.error.ScreenListener
import app.error.ScreenListener.Screen
import app.network.NpsApi
import app.rx2.withCallbacks as withAppErrorTracking
import contextproviders.WebcamsCategoryStore
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository.ParkCacheType
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamCategoryModel
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingResponse
import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable

class WebcamsRepositoryImpl(
  private var networkService: NpsApi,
  private val webcamsCategoriesLocalDataSource: WebcamsCategoryStore,
  private val filterValidParkCodes: FilterValidParkCodes,
  private val parkCache: ParkCacheRepository,
  private val webcamsDao: WebcamsDao,
  private val appErrorTracker: ScreenListener,
) : WebcamsRepository {

  /**
   * Single.create defers reading the store until subscription.
   */
  override fun getCategories(): Single<List<WebcamCategoryModel>> =
    Single.create { emitter -> emitCategories(emitter) }

  /**
   * A response with a null webCamsList yields an empty list rather than an error; failures are
   * reported under UndefinedScreen.
   */
  override fun getListing(
    start: Int,
    limit: Int,
  ): Single<List<WebcamListingDataResponse>> =
    loadPage(start, limit)
      .flatMap { response ->
        response.webCamsList?.let { validateRelatedParks(it.filterNotNull()) }
          ?: Single.just(emptyList<WebcamListingDataResponse>())
      }
      .withAppErrorTracking(appErrorTracker, Screen.UndefinedScreen)

  /**
   * Any error in the chain becomes an empty list, so subscribers never receive an error signal.
   */
  override fun getWithPark(parkCode: String): Observable<List<WebcamListingDataResponse>> =
    parkCache.getParkCache(parkCode)
      .flatMapObservable { (cache, shouldUpdate) ->
        NetworkBoundFetch.fetchCombined(
          concatRemote = shouldUpdate,
          mightShouldFetchRemote = cache.webcamStored,
          remoteDataSource = { loadAndCache(parkCode) },
          localDataSource = { cachedWebcams(parkCode) },
          requestTracker = appErrorTracker,
          requestKey = Screen.ParkWebcams(parkCode),
        )
      }
      .onErrorReturnItem(emptyList())

  private fun emitCategories(emitter: SingleEmitter<List<WebcamCategoryModel>>) {
    // A null result from the store becomes an error, while an empty list succeeds as an empty
    // list; each category's ids are copied into a mutable set.
    webcamsCategoriesLocalDataSource.getCategories()
      ?.map { WebcamCategoryModel(it.name, it.ids.toMutableSet()) }
      ?.let(emitter::onSuccess)
      ?: emitter.onError(Exception("Failed to get categories"))
  }

  private fun loadPage(start: Int, limit: Int): Single<WebcamListingResponse> =
    networkService.getWebcams(
      start = start,
      limit = limit,
    )

  /**
   * Only the first 200 results from offset 0 are requested for the park.
   */
  private fun loadByPark(parkCode: String): Single<WebcamListingResponse> =
    networkService.getWebcams(
      start = 0,
      limit = 200,
      parkCode = parkCode,
    )

  private fun validateRelatedParks(
    webcams: List<WebcamListingDataResponse>,
  ): Single<List<WebcamListingDataResponse>> {
    // Codes from every webcam go into one list, so the filter is called once per page; duplicates
    // are kept, and null relatedParks or null codes are skipped.
    val allParkCodes = webcams
      .flatMap { webcam ->
        (webcam.relatedParks ?: emptyList()).mapNotNull { it.parkCode }
      }
    return filterValidParkCodes.invoke(allParkCodes)
      .map { validCodes ->
        webcams.map { webcam ->
          val filteredParks = webcam.relatedParks
            ?.filter { it.parkCode in validCodes }
          // relatedParkCodes is rebuilt from the filtered parks so both fields agree; for example,
          // parks A and B with only A valid give relatedParks [A] and codes ["A"], and a null
          // relatedParks stays null in both.
          webcam.copy(
            relatedParks = filteredParks,
            relatedParkCodes = filteredParks?.mapNotNull { it.parkCode },
          )
        }
      }
  }

  /**
   * The cache rewrite in doOnSuccess runs in its own subscription: clear the park's webcam cache
   * entry, delete its rows, then insert the new list, in that order.
   */
  private fun loadAndCache(parkCode: String): Single<List<WebcamListingDataResponse>> =
    loadByPark(parkCode)
      .flatMap { response ->
        response.webCamsList?.let { validateRelatedParks(it.filterNotNull()) }
          ?: Single.just(emptyList<WebcamListingDataResponse>())
      }
      .map { webcams -> webcams.filter { it.isActive() } }
      .map { webcams ->
        // Webcams with neither images nor a URL go last.
        webcams.sortedWith(
          compareBy { webcam ->
            val missingImage = webcam.images.isNullOrEmpty() &&
              webcam.webcamUrl.isNullOrEmpty()
            // sortedWith is stable, so webcams keep their original order within the key-0 and
            // key-1 groups.
            if (missingImage) 1 else 0
          },
        )
      }
      .doOnSuccess { webcams ->
        parkCache
          .clearCache(parkCode, ParkCacheType.WEB_CAM)
          .andThen(webcamsDao.deleteByParkCodeAsync(parkCode))
          .andThen(CompletableSource { saveWebcams(webcams, it) })
          .subscribe()
      }

  private fun saveWebcams(
    webcams: List<WebcamListingDataResponse>,
    observer: CompletableObserver,
  ) {
    // The Completable protocol requires onSubscribe before onError or onComplete.
    observer.onSubscribe(Disposable.empty())
    try {
      webcamsDao.insertAllAndReturnIds(webcams)
    } catch (e: Exception) {
      observer.onError(e)
      // Returning here keeps onComplete from following onError.
      return
    }
    observer.onComplete()
  }

  private fun cachedWebcams(
    parkCode: String,
  ): Maybe<List<WebcamListingDataResponse>> {
    // The query runs when cachedWebcams is called, on the calling thread, not when the Maybe is
    // subscribed.
    val webcams = webcamsDao.selectByParkCode(parkCode)
    return if (webcams.isNotEmpty()) {
      Maybe.just(
        webcams.sortedWith(
          compareBy { webcam ->
            val missingImage = webcam.images.isNullOrEmpty() &&
              webcam.webcamUrl.isNullOrEmpty()
            // Stored rows get the same ordering as loadAndCache applies, whatever order the DAO
            // returns.
            if (missingImage) 1 else 0
          },
        ),
      )
    } else {
      // An empty Maybe signals that no rows exist, rather than emitting an empty list.
      Maybe.empty()
    }
  }
}
