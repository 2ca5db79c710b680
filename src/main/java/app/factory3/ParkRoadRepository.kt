/*
 * Supplies a park's road closure info by combining network responses with a per-park file cache.
 * `get` picks the road data types (all four when the code contains "yell", otherwise only roads).
 * It then builds network Singles that fetch each type, apply closures and save the result, plus
 * cache Maybes that read and parse the saved JSON. Both go to `NetworkBoundFetch.fetchCombined`,
 * keyed by `ParkRoads(parkCode)`. Codes starting with "yell" also get a road status stream zipped
 * with the road data; the rest map their first road data response alone into an Optional.
 */
package app.factory3

import app.cache.policy.NetworkBoundFetch
import app.error.ScreenListener
import app.network.NpsApi
import app.park.repository.ParkPhotosApi
import app.provider2.ParkRoadClosuresDataSource
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import com.google.gson.Gson
import gov.fendabex.mobileapp.park.data.response.road.RoadDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadStatusResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.Callable

/**
 * provides road closure info for a park
 */
class ParkRoadRepository constructor(
  private val networkService: NpsApi,
  private val parkRoadMapper: RoadClosureConverter,
  private val parkRoadClosuresDataSource: ParkRoadClosuresDataSource,
  private val appErrorTracker: ScreenListener

) : ParkPhotosApi {

  /**
   * @return list of all road statuses
   */
  private fun fetchRoadStatus(parkCode: String): Single<RoadStatusResponse> {
    // The status response is written to the cache under the `STATUS` title before it is emitted
    // downstream, so a save failure fails this Single.
    return networkService.getRoadStatuses()
      .flatMap {
        parkRoadClosuresDataSource.saveToCache(parkCode, STATUS, it)
          .andThen(Single.just(it))
      }
      .subscribeOn(Schedulers.io())
  }

  /**
   * @return road closures
   */
  private fun fetchRoadData(parkCode: String, type: RoadDataResponse.Type): Single<RoadDataResponse> {
    // On the network path `applyClosures` always gets true as its third argument, while the cache
    // path passes `isStale` for that type.
    return loadRoadResponse(parkCode, type)
      .map { parkRoadClosuresDataSource.applyClosures(it, parkCode, true, type) }
      .flatMap {
        parkRoadClosuresDataSource.saveToCache(parkCode, type.title, it)
          .andThen(Single.just(it))
      }
      .subscribeOn(Schedulers.io())
  }


  /**
   * Chooses the endpoint by park code: codes starting with "yell" (any case) get one endpoint per
   * type, and every other code gets `getRoadEvents`, whatever the type.
   */
  private fun loadRoadResponse(
    parkCode: String,
    type: RoadDataResponse.Type
  ): Single<RoadDataResponse> {
    // fetch the appropriate road data based on the type

    return if (parkCode.startsWith("yell", ignoreCase = true)) {
      // The `when` covers all four types with no else branch, so adding a type to
      // `RoadDataResponse.Type` forces this to be updated.
      when(type) {
        RoadDataResponse.Type.TYPE_INCIDENT -> networkService.getRoadIncidents()
        RoadDataResponse.Type.TYPE_WORKZONE -> networkService.getRoadConstruction()
        RoadDataResponse.Type.TYPE_ROADS -> networkService.getRoads()
        RoadDataResponse.Type.TYPE_SNOWPLOWS -> networkService.getRoadSnowplows()
      }
    } else {
      networkService.getRoadEvents(parkCode)
    }
  }


  /**
   * Gets the road closures for a park
   */
  override fun get(parkCode: String): Observable<Optional<RoadClosure>> {
    val roadDataTypes = if(parkCode.contains("yell", true)) {
      listOf(RoadDataResponse.Type.TYPE_ROADS, RoadDataResponse.Type.TYPE_INCIDENT, RoadDataResponse.Type.TYPE_WORKZONE, RoadDataResponse.Type.TYPE_SNOWPLOWS)
    } else {
      listOf(RoadDataResponse.Type.TYPE_ROADS)
    }
    val hasRoadsCache = roadDataTypes.any { parkRoadClosuresDataSource.hasCache(parkCode, it.title) }
    val roadsExpiredCache = roadDataTypes.all { parkRoadClosuresDataSource.isExpired(parkCode, it.title) }

    // Fetches each type in parallel on io and gathers the results into one list; any single
    // failure fails the whole list.
    val roadDataNetworkSingle = Observable.fromIterable(roadDataTypes)
      .flatMapSingle { type -> fetchRoadData(parkCode, type).subscribeOn(Schedulers.io()) }
      .toList()
      .subscribeOn(Schedulers.io())

    // A type whose cache file is missing or unparsable completes empty and drops out, so the list
    // can be shorter than `roadDataTypes`.
    val roadDataCacheMaybe = Observable.fromIterable(roadDataTypes)
      .flatMapMaybe { type ->
        Single.fromCallable(RoadDataLoader(parkRoadClosuresDataSource, parkCode, type.title))
          .subscribeOn(Schedulers.io())
          .map(RoadDataClosureMapper(this, parkCode, type))
          .subscribeOn(Schedulers.io())
          .onErrorComplete()
      }.toList()
      .onErrorComplete()
      .subscribeOn(Schedulers.io())

    return if (parkCode.startsWith("yell", ignoreCase = true)) {
      // fetch road status and road data respectively
      val roadStatusNetworkSingle: Single<RoadStatusResponse> = fetchRoadStatus(parkCode)
        .subscribeOn(Schedulers.io())

      // Reading or parsing failures complete this Maybe empty rather than raising an error.
      val roadStatusCacheMaybe: Maybe<RoadStatusResponse> = Single.fromCallable(RoadStatusLoader(parkRoadClosuresDataSource, parkCode, STATUS))
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .onErrorComplete()

      // The status stream uses its own `hasCache` and `isExpired` checks on the `STATUS` entry,
      // separate from the road data flags.
      val roadStatusObservable = NetworkBoundFetch.fetchCombined(
        mightShouldFetchRemote = parkRoadClosuresDataSource.hasCache(parkCode, STATUS),
        concatRemote = parkRoadClosuresDataSource.isExpired(parkCode, STATUS),
        remoteDataSource = { roadStatusNetworkSingle.map(SingleStatusToListMapper) },
        localDataSource = { roadStatusCacheMaybe.map(MaybeStatusToListMapper) },
        requestTracker = appErrorTracker,
        requestKey = ScreenListener.Screen.ParkRoads(parkCode))


      // Shares the same request key as the status stream above.
      val roadDataObservable = NetworkBoundFetch.fetchCombined(
        mightShouldFetchRemote = hasRoadsCache,
        concatRemote = roadsExpiredCache,
        remoteDataSource = { roadDataNetworkSingle },
        localDataSource = { roadDataCacheMaybe },
        requestTracker = appErrorTracker,
        requestKey = ScreenListener.Screen.ParkRoads(parkCode))

      // zip together and map to a RoadClosure object
      Observable.zip(roadStatusObservable, roadDataObservable,
        { roadStatuses: List<RoadStatusResponse>, roadDataList: List<RoadDataResponse> ->
          return@zip roadStatuses.firstOrNull()
            ?.let {
              // An empty status list or a null mapper result both yield `Optional.empty`. `zip`
              // pairs the two streams' emissions in order.
              Optional.ofNullable(parkRoadMapper.toRoadClosureWithStatus(roadDataList, it))
            } ?: Optional.ofNullable(null)
        })

    } else {

      // Only TYPE_ROADS is requested here, so each emitted list has at most one element.
      val combinedData = NetworkBoundFetch.fetchCombined(
        mightShouldFetchRemote = hasRoadsCache,
        concatRemote = roadsExpiredCache,
    remoteDataSource = { roadDataNetworkSingle },
    localDataSource = { roadDataCacheMaybe },
    requestTracker = appErrorTracker,
    requestKey = ScreenListener.Screen.ParkRoads(parkCode)
    )

      // Only the first response is mapped, and an empty list gives an empty Optional.
      combinedData.map { shelters ->
        shelters.firstOrNull()?.let { Optional.ofNullable(parkRoadMapper.toRoadClosure(it)) } ?: Optional.ofNullable(null)
      }
    }
  }

  companion object {
    /**
     * Cache title for the road status response, kept distinct from the road data type titles.
     */
    private const val STATUS = "status"
  }

  /**
   * Reads the whole cached file for the key and parses it with a new Gson; exceptions reach
   * `fromCallable`.
   */
  private class RoadStatusLoader(
    private val dataSource: ParkRoadClosuresDataSource,
    private val parkCode: String,
    private val status: String
  ) : Callable<RoadStatusResponse> {
    override fun call(): RoadStatusResponse {
      val cacheFile = dataSource.getCacheFile(parkCode, status)
      val json = cacheFile.readText()
      return Gson().fromJson(json, RoadStatusResponse::class.java)
    }
  }

  /**
   * Reads and parses cached road data the same way as `RoadStatusLoader`.
   */
  private class RoadDataLoader(
    private val dataSource: ParkRoadClosuresDataSource,
    private val parkCode: String,
    private val title: String
  ) : Callable<RoadDataResponse> {
    override fun call(): RoadDataResponse {
      val cacheFile = dataSource.getCacheFile(parkCode, title)
      val json = cacheFile.readText()
      return Gson().fromJson(json, RoadDataResponse::class.java)
    }
  }

  private class RoadDataClosureMapper(
    private val repository: ParkRoadRepository,
    private val parkCode: String,
    private val roadType: RoadDataResponse.Type
  ) : Function<RoadDataResponse, RoadDataResponse> {
    /**
     * Re-applies closures to cached data, passing whether that type's cache is stale.
     */
    override fun apply(t: RoadDataResponse): RoadDataResponse {
      return repository.parkRoadClosuresDataSource
        .applyClosures(
          t,
          parkCode,
          repository.parkRoadClosuresDataSource.isStale(parkCode, roadType.title), roadType)
    }

  }

  /**
   * Wraps one status response in a single-element list so it fits the list types given to
   * `fetchCombined`.
   */
  private object MaybeStatusToListMapper : Function<RoadStatusResponse, List<RoadStatusResponse>> {
    override fun apply(t: RoadStatusResponse): List<RoadStatusResponse> {
      return listOf(t)
    }
  }

  /**
   * Does the same list wrapping as `MaybeStatusToListMapper`, for the network Single.
   */
  private object SingleStatusToListMapper : Function<RoadStatusResponse, List<RoadStatusResponse>> {
    override fun apply(t: RoadStatusResponse): List<RoadStatusResponse> {
      return listOf(t)
    }
  }
}
