/*
 * Caches one ParkContainerSource per park code and returns its ParkContainer stream, building the
 * source on the first request for that code. A timer on the computation scheduler fires every 8
 * seconds, then finalizes and evicts each source whose hasObservers() is false. The getter and the
 * sweep both lock the sources map, so they never touch it at the same time. After release()
 * disposes the timer, cached sources stay in the map.
 */
package gov.fendabex.mobileapp.park.data

import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

private const val INITIAL_CAPACITY_STORE = 2

class ParkContainerStoreImpl(
    private val provideMainScheduler: () -> Scheduler,
    private val dataSource: ParkDataSource,
    private val isLoggingEnabled: Boolean,
    private val removeMapPinHiddenAmenitiesUseCase: RemoveMapPinHiddenAmenitiesUseCase,
    private val configurationModeRepository: ConfigurationModeRepository
) : ParkContainerStore {

    /**
     * Keyed by park code and guarded by its own monitor, because the sweep runs on a computation
     * thread while callers may be on other threads.
     */
    private val sources = HashMap<String, ParkContainerSource>(INITIAL_CAPACITY_STORE)

    /**
     * Starts at construction, with the first sweep 8 seconds later.
     */
    private val sourcesReleasingJob: Disposable =
        Observable.interval(RELEASE_PERIOD_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .subscribe(
                {
                    // Catching here keeps the interval alive, because an exception escaping onNext
                    // would end this subscription.
                    try { synchronized(sources) {
                    if (isLoggingEnabled) {
                        println("ParkContainerStore - Sources per park : ${sources.size}")
                    }
                    // filterValues builds a separate map, so removing entries from sources inside
                    // forEach does not change the collection being iterated.
                    sources
                        .filterValues { !it.hasObservers() }
                        .entries
                        .forEach { (parkCode, source) ->
                            if (isLoggingEnabled) {
                                println("ParkContainerStore - Releasing resources of the $parkCode's source")
                            }
                            // Finalizes the source before eviction, so a later request for the
                            // same code builds a fresh source.
                            source.finalize()
                            sources.remove(parkCode)
                        }
                    } } catch (e: Exception) {
                        if (isLoggingEnabled) {
                            println("ParkContainerStore - Sources releasing issue : $e")
                        }
                    }
                },
                {
                    if (isLoggingEnabled) {
                        println("ParkContainerStore - Sources releasing issue : $it")
                    }
                },
            )

    override fun getParkContainer(
        parkCode: String
    ): Observable<ParkContainer> = synchronized(sources) {
        // Reuses the cached source when there is one; otherwise builds, stores and then
        // subscribes. For example, the first call for a code creates and stores a source, and a
        // second call within the sweep period uses that same source.
        sources[parkCode]?.getParkContainer(parkCode)
            ?: ParkContainerSource(
                provideMainScheduler = provideMainScheduler,
                dataSource = dataSource,
                removeMapPinHiddenAmenitiesUseCase = removeMapPinHiddenAmenitiesUseCase,
                configurationModeRepository = configurationModeRepository,
            ).also {
                sources[parkCode] = it
            }.getParkContainer(parkCode)
    }

    /**
     * Stops only the sweep timer and finalizes none of the cached sources.
     */
    override fun release() = sourcesReleasingJob.dispose()

    private companion object {
        private const val RELEASE_PERIOD_SECONDS = 8L
    }

}
