/*
 * Tracks the device's default network and publishes a ConnectionState through a BehaviorSubject
 * that starts as Offline. init stores the ConnectivityManager, registers the default-network
 * callback and publishes an initial state. After that, callback events go through publishState,
 * which maps capabilities to Offline, Normal or Reduced. Readers either poll the subject's latest
 * value or subscribe through observeState.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network3.NetworkTransportChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

object ConnectivityMonitor {

    /**
     * Assigned only in init. Before that, the runCatching wrappers swallow the access error, so
     * lookups yield null and the state stays Offline.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private val stateSubject: BehaviorSubject<ConnectionState> =
        BehaviorSubject.createDefault(ConnectionState.Offline)
    private val satelliteDetector = NetworkTransportChecker()

    private fun activeCapabilities(): NetworkCapabilities? {
        val active = runCatching { connectivityManager.activeNetwork }.getOrNull() ?: return null
        return runCatching { connectivityManager.getNetworkCapabilities(active) }.getOrNull()
    }

    // Falls back to the active network's capabilities when none are given.
    private fun publishState(capabilities: NetworkCapabilities?) {
        stateSubject.onNext(
            mapCapabilitiesToState(capabilities ?: activeCapabilities())
        )
    }

    private fun registerCallback() {
        runCatching { connectivityManager.registerDefaultNetworkCallback(networkCallback) }
    }

    /**
     * Checks run in order: missing capabilities or no INTERNET capability gives Offline; otherwise
     * a satellite transport gives Reduced(Satellite), and anything else gives Normal.
     */
    private fun mapCapabilitiesToState(caps: NetworkCapabilities?): ConnectionState {
        if (caps == null) return ConnectionState.Offline
        val hasInternet = runCatching {
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.getOrDefault(false)
        if (!hasInternet) return ConnectionState.Offline

        val satellite = satelliteDetector.isTransportAvailable(caps)
        val reason = when {
            satellite -> ConnectionState.RestrictionReason.Satellite
            else -> null
        }
        return if (reason != null) {
            ConnectionState.Connected.Reduced(reason)
        } else {
            ConnectionState.Connected.Normal
        }
    }

    @JvmField val instance = this

    fun getInstance() = this

    fun getCurrentState(): ConnectionState = stateSubject.value ?: ConnectionState.Offline

    /**
     * JvmName keeps this getter from clashing on the JVM with the getCurrentState() function
     * above.
     */
    @get:JvmName("currentStateValue") val currentState: ConnectionState get() = getCurrentState()

    fun isConnected(): Boolean = getCurrentState().isConnected

    fun init(context: Context) {
        connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        registerCallback()
        publishState(null)
    }

    fun isReduced(): Boolean = getCurrentState() is ConnectionState.Connected.Reduced

    /**
     * True whenever the state is Reduced, which mapCapabilitiesToState produces only for satellite
     * transport.
     */
    fun isLowDataModeEnabled(): Boolean = isReduced()

    /**
     * New subscribers get the latest state at once, and repeated callbacks that report an equal
     * state are dropped.
     */
    fun observeState(): Observable<ConnectionState> =
        stateSubject.distinctUntilChanged()

    sealed class ConnectionState {
        abstract fun isLimited(): Boolean

        fun isReduced(): Boolean = this is Connected.Reduced

        val isConnected: Boolean get() = this is Connected

        fun isOnline(): Boolean = isConnected

        sealed class Connected : ConnectionState() {
            override fun isLimited(): Boolean = true

            data object Normal : Connected()

            data class Reduced(
                val reason: RestrictionReason
            ) : Connected()
        }

        data object Offline : ConnectionState() {
            override fun isLimited(): Boolean = false
        }

        enum class RestrictionReason {
            Satellite,
            RestrictBackground
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Uses the capabilities delivered with the event instead of querying the manager
            // again.
            publishState(networkCapabilities)
        }

        // onAvailable and onLost carry no capabilities, so the state is recomputed from whichever
        // network is active now, giving Offline when none remains.
        override fun onAvailable(network: Network) {
            publishState(null)
        }

        override fun onLost(network: Network) {
            publishState(null)
        }
    }
}
