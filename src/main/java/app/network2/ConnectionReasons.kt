package app.network2

import app.network2.ConnectivityMonitor.ConnectionState
import app.network2.ConnectivityMonitor.ConnectionState.RestrictionReason

/** The restriction of a reduced connection; null for a normal connection or none. */
fun reasonOf(state: ConnectionState): RestrictionReason? =
    (state as? ConnectionState.Connected.Reduced)?.reason
