/*
 * Emits true only when ConnectivityMonitor reports the Connected.Reduced state; fromCallable reads
 * that state anew on each subscription.
 */
package app.providers2

import app.network2.ConnectivityMonitor
import io.reactivex.rxjava3.core.Single

class FeatureFlagSingle {
    fun observeFlag(): Single<Boolean> = Single.fromCallable { readFlag() }

    private fun readFlag(): Boolean {
        val monitor = ConnectivityMonitor
        val state = monitor.getCurrentState()
        return state is ConnectivityMonitor.ConnectionState.Connected.Reduced
    }
}
