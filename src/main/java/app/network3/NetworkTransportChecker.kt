/*
 * Reports whether the given network capabilities include the satellite transport. It returns false
 * on older platform versions or if the query throws.
 */
package app.network3

import android.net.NetworkCapabilities
import android.os.Build

class NetworkTransportChecker {
    fun isTransportAvailable(capabilities: NetworkCapabilities): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            runCatching { capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE) }
                .getOrDefault(false)
        } else {
            false
        }
    }
}
