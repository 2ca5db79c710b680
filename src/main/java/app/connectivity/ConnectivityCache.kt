/*
 * Returns the connectivity state, serving a stored result until it expires and otherwise giving
 * every caller the same running probe check. A finished result sits in cachedResult with its
 * expiry, and cachedCheck holds the shared in-flight Single until it terminates.
 */
package app.connectivity

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * Short-lived cache for connectivity checks, sharing one in-flight check between callers.
 */
class ConnectivityCache(
    private val connectivityProbe: ConnectivityProbe
) {
    
    companion object {}
    
    enum class ConnectivityState { Online, Offline }
    
    private data class Cache(
        val res: ConnectivityState,
        val expiresAtMs: Long
    )

    private val cachedResult = AtomicReference<Cache?>(null)
    @Volatile private var cachedCheck: Single<ConnectivityState>? = null
    
    /**
     * Check connectivity, reusing a result younger than 5 seconds or a check already running.
     */
    fun checkConnectivity(): Single<ConnectivityState> {
        val nowMs = System.currentTimeMillis()
        cachedResult.get()?.takeIf { nowMs < it.expiresAtMs }?.let {
            return Single.just(it.res)
        }
        
        cachedCheck?.let { return it }
        
        // Expiry counts from nowMs, the time of this call, not from completion. A check started at
        // t=1000 that succeeds at 3000 stays valid until 6000. Errors become Offline before
        // doOnSuccess, so Offline is cached too.
        val newCheck: Single<ConnectivityState> = connectivityProbe
            .checkConnectivity()
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(ConnectivityState.Offline)
            .doOnSuccess { result ->
                cachedResult.set(Cache(result, nowMs + 5_000))
            }
            .doFinally {
                // Clearing this lets the next uncached call start a fresh probe.
                cachedCheck = null
            }
            .cache()
        
        // cache() stays idle until subscribed, so a newCheck that loses this re-check under the
        // lock is dropped without ever probing.
        return synchronized(this) {
            cachedCheck?.let { existing ->
                return@synchronized existing
            }
            cachedCheck = newCheck
            newCheck
        }
    }
}
