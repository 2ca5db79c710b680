/*
 * Turns periodic one-shot location reads into a stream of park statuses. updateAndGetLocation
 * either returns a location fetched under two minutes ago or starts a delayed read. Each read
 * pushes its result into a BehaviorSubject and then schedules another read ten minutes later.
 * Every subject value is forwarded in order to the geofence alarm scheduler, and currentPark maps
 * each value to a park lookup. Successful lookups are cached for two minutes, and a lookup already
 * in flight is shared with later callers.
 */
package app.melmerex

import android.location.Location
import app.park4.ParkLocationSource
import app.park4.ParkLocationSource.ParkStatus
import app.providers2.LocationResult
import app.providers2.LocationSource
import app.safety2.SafetyStatus
import kotlin.jvm.optionals.getOrNull as orNull
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ixrotro.IxroTroLookup
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.schedulers.Schedulers

class CurrentParkProvider(
  private val locationRepository: LocationSource,
  private val parkBoundariesDataSource: IxroTroLookup,
  private val parkSafetyNotificationManager: GeofenceAlarmScheduler,
) : ParkLocationSource {
  /**
   * Holds a non-Failure lookup result with the wall-clock milliseconds at which it was stored.
   */
  private data class CurrentParkCache(
    val park: ParkStatus,
    val updatedAt: Long,
  )

  /**
   * Holds the latest read result and replays it to new subscribers; it is empty when location was
   * disabled or failed.
   */
  private val currentParkSubject = BehaviorSubject.create<Optional<Location>>()
  /**
   * Holds the refresh timer chain; scheduleRefresh clears it so only the newest timer stays alive.
   */
  private val subscriptions = CompositeDisposable()
  private val refreshSubscriptions = CompositeDisposable()
  /**
   * Zero means no present location has been read yet.
   */
  private val lastFetchTime = AtomicLong(0)
  private val cachedPark = AtomicReference<CurrentParkCache?>()
  private val pendingRequest = AtomicReference<Single<ParkStatus>?>()

  init {
    /**
     * Starts forwarding before any read can emit, so the alarm scheduler sees every location.
     */
    observeLocationUpdates()
  }
  companion object

  private fun getValidCachedPark(): ParkStatus? {
    val cache = cachedPark.get() ?: return null
    // Cached park is valid for 2 minutes
    val isExpired = System.currentTimeMillis() - cache.updatedAt >= 120_000L
    // Example: stored at 1,000,000 ms and read at 1,120,000 ms gives a difference of exactly
    // 120,000, so the entry counts as expired.
    return if (isExpired) null else cache.park
  }

  private fun requestPark(
    latitude: Double,
    longitude: Double,
  ): Single<ParkStatus> {
    getValidCachedPark()?.let { return Single.just(it) }
    pendingRequest.get()?.let { return it }

    // lateinit lets doFinally refer to this same request, so it clears pendingRequest only while
    // that slot still holds this instance.
    lateinit var request: Single<ParkStatus>
    // cache() shares one upstream lookup among all subscribers; Failure results are not stored, so
    // the next call retries.
    request =
      fetchParkFromBoundaries(latitude, longitude)
        .doOnSuccess { park ->
          if (park !is ParkStatus.Failure) {
            cachedPark.set(CurrentParkCache(park, System.currentTimeMillis()))
          }
        }.doFinally { pendingRequest.compareAndSet(request, null) }
        .cache()

    if (pendingRequest.compareAndSet(null, request)) {
      return request
    }

    // After losing the race, use the winning request, then any fresh cache entry, and otherwise
    // this request unregistered.
    return pendingRequest.get() ?: getValidCachedPark()?.let { Single.just(it) } ?: request
  }

  private fun toOptionalPark(r: LocationResult): Optional<Location> =
    when (r) {
      is LocationResult.Available -> Optional.of(r.location)
      LocationResult.Disabled, LocationResult.Error -> Optional.empty()
    }

  private fun observeLocationUpdates() {
    // concatMapCompletable handles updates one at a time in order, and onErrorComplete keeps one
    // failed update from ending the stream.
    val disposable =
      currentParkSubject
        .concatMapCompletable { location ->
          location
            .orNull()
            ?.let { parkSafetyNotificationManager.onLocationUpdate(it).onErrorComplete() }
            ?: Completable.complete()
        }.subscribe()

    refreshSubscriptions.add(disposable)
  }

  /**
   * Only unavailable results trigger a recheck.
   */
  private fun notifySafetyState(r: LocationResult) {
    when (r) {
      is LocationResult.Available -> Unit
      LocationResult.Disabled -> parkSafetyNotificationManager.recheck(SafetyStatus.DISABLED)
      LocationResult.Error -> parkSafetyNotificationManager.recheck(SafetyStatus.ERROR)
    }
  }

  private fun fetchParkFromBoundaries(
    latitude: Double,
    longitude: Double,
  ): Single<ParkStatus> =
    parkBoundariesDataSource
      .findParkCode(latitude, longitude)
      .map<ParkStatus> { parkCode ->
        ParkStatus.WithinPark(parkCode)
      }.defaultIfEmpty(ParkStatus.Outside())
      .onErrorReturn { error -> ParkStatus.Failure(error) }

  private fun scheduleRefresh(delayMillis: Long): Completable {
    subscriptions.clear()
    return Completable.create { emitter ->
      startRefreshTimer(delayMillis, emitter)
    }
  }

  private fun startRefreshTimer(
    delayMillis: Long,
    emitter: CompletableEmitter,
  ) {
    // Waits on the io scheduler, reads one location, reports its state, publishes it, then
    // delivers completion on the main thread.
    val subscription =
      Single
        .timer(delayMillis, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .flatMap {
          (locationRepository
            .observeSingle() as Single<LocationResult>)
            .doOnSuccess { notifySafetyState(it) }
            .map { toOptionalPark(it) }
            .onErrorReturn {
              // A failed read is reported as ERROR and published as empty, so the refresh cycle
              // still continues.
              parkSafetyNotificationManager.recheck(SafetyStatus.ERROR)
              Optional.empty()
            }
        }
        .doOnSuccess { location ->
          currentParkSubject.onNext(location)
          if (location.isPresent) {
            // Empty results leave the timestamp unchanged, so they never make the stored location
            // look valid.
            lastFetchTime.set(System.currentTimeMillis())
          }
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // Schedule next refresh (10 minutes)
            val nextRefresh =
              scheduleRefresh(600_000L)
                .subscribe()
            // The nested scheduleRefresh first clears subscriptions, disposing this finished
            // chain, so the ten-minute chain is the only one held.
            subscriptions.add(nextRefresh)
            if (!emitter.isDisposed) {
              emitter.onComplete()
            }
          },
          { error ->
            if (!emitter.isDisposed) {
              emitter.onError(error)
            }
          },
        )

    subscriptions.add(subscription)
  }

  override fun updateAndGetLocation(delayMillis: Long): Single<Location> {
    val currentTime = System.currentTimeMillis()
    val token = currentParkSubject.value
    val lastFetch = lastFetchTime.get()

    // If we have valid data within cache duration, return it
    val cachedData = token?.isPresent == true
    // Example: a location read 90,000 ms ago is returned directly, while one read 130,000 ms ago
    // triggers a new read.
    val cacheValid = lastFetch != 0L && (currentTime - lastFetch < 120_000L)

    if (cachedData && cacheValid) {
      return Single.just(token.get())
    }

    // The read publishes to the subject before completing, so firstOrError gets that value; get()
    // fails the Single when it is empty.
    return scheduleRefresh(delayMillis)
      .andThen(currentParkSubject.firstOrError())
      .map { it.get() }
  }

  override val currentPark: Observable<ParkStatus> get() =
    currentParkSubject.flatMapSingle { locationOptional ->
      val location = locationOptional.orNull()
      if (location == null) {
        // An empty location becomes a Failure status instead of a lookup.
        Single.just<ParkStatus>(ParkStatus.Failure(NullPointerException("Location is null")))
      } else {
        requestPark(location.latitude, location.longitude)
      }
    }
}
