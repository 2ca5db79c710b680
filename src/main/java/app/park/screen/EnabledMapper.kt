/*
 * RxJava mapper that turns a connection state into true exactly when that state reports itself
 * limited.
 */
package app.park.screen

import app.network2.ConnectivityMonitor.ConnectionState
import io.reactivex.rxjava3.functions.Function

internal object EnabledMapper : Function<ConnectionState, Boolean> {

    override fun apply(state: ConnectionState): Boolean = state.isLimited()
}
