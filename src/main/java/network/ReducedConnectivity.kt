package network

import app.network2.ConnectivityMonitor

/**
 * The connection state the park home shows as reduced: null while the connection is normal,
 * otherwise the state itself (reduced, e.g. satellite, or offline).
 */
fun reducedConnectivityOf(state: ConnectivityMonitor.ConnectionState): ConnectivityMonitor.ConnectionState? =
    if (state is ConnectivityMonitor.ConnectionState.Connected.Normal) null else state
