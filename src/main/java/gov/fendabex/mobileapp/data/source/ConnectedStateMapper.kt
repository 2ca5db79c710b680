/*
 * Maps each connectivity state to its isLimited() result, which observeParkCodes combines with
 * storage and queue data.
 */
package gov.fendabex.mobileapp.data.source

import app.network2.ConnectivityMonitor
import io.reactivex.rxjava3.functions.Function

object ConnectedStateMapper : Function<ConnectivityMonitor.ConnectionState, Boolean> {

    override fun apply(t: ConnectivityMonitor.ConnectionState): Boolean {
        return t.isLimited()
    }

}
