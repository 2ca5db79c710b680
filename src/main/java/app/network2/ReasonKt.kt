/*
 * Exposes a Reduced state's restriction reason, or null for other states.
 */
package app.network2

import app.network2.ConnectivityMonitor.ConnectionState

val ConnectionState.reason: ConnectionState.RestrictionReason? get() = (this as? ConnectionState.Connected.Reduced)?.reason
