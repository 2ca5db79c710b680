/*
 * Runs a pair of timers for each screen while a load is pending and shows error toasts when the
 * load is slow or fails. onResume registers a composite of a 10 s soft timer and a 30 s hard timer
 * under the screen key. onStart, onStop, onError and the hard timeout all remove and dispose that
 * entry. The map entry is the shared state that marks a pending load, and every callback that
 * toasts first checks that the entry was still there, so each load gives at most one terminal
 * error toast.
 */
package search.timeout

import app.connectivity.ConnectivityCache
import app.error.ScreenListener
import app.error2.AppErrorEvent
import app.network2.ConnectivityMonitor
import app.rx2.isNetworkError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import toast.ToastManager

class SearchTimeoutManager(
    private val connectivityChecker: ConnectivityCache,
) : ScreenListener {

    /**
     * Holds one CompositeDisposable per screen; a key is present only between onResume and the
     * next callback that removes it.
     */
    private val timeoutsByKey = ConcurrentHashMap<ScreenListener.Screen, Disposable>()

    /**
     * Removing disposes the composite, which cancels both timers; a null return means nothing was
     * pending, and callers use that null to skip their toasts.
     */
    private fun removeTimeout(key: ScreenListener.Screen): Disposable? {
        return timeoutsByKey.remove(key)?.also { it.dispose() }
    }

    /**
     * Offline and Reduced states are answered at once; only a Normal connection asks
     * ConnectivityCache for its check.
     */
    private fun checkConnectivity(): Single<ConnectivityCache.ConnectivityState> {
        val connectionState = ConnectivityMonitor.instance.getCurrentState()
        return when(connectionState) {
            ConnectivityMonitor.ConnectionState.Offline -> Single.just(ConnectivityCache.ConnectivityState.Offline)
            ConnectivityMonitor.ConnectionState.Connected.Normal -> connectivityChecker.checkConnectivity()
            is ConnectivityMonitor.ConnectionState.Connected.Reduced -> Single.just(ConnectivityCache.ConnectivityState.Online)

        }
    }

    private fun onHardTimeout(key: ScreenListener.Screen) {
        // Shows the hard timeout toast only if the entry still existed; removing it also cancels
        // the soft timer if it has not fired.
        removeTimeout(key)?.let {
            ToastManager.showErrorToast(AppErrorEvent(key, AppErrorEvent.ErrorType.HardTimeout))
        }
    }

    override fun onError(key: ScreenListener.Screen, e: Throwable) {
        // An error that arrives after the entry is gone, such as after a hard timeout or onStop,
        // shows nothing.
        removeTimeout(key) ?: return
        when {
            // Network errors are reported as NoInternetConnection, and all others as Generic.
            e != null && e.isNetworkError() -> AppErrorEvent(
                key,
                AppErrorEvent.ErrorType.NoInternetConnection
            )
            else -> AppErrorEvent(key, AppErrorEvent.ErrorType.Generic)
        }.let {
            ToastManager.showErrorToast(it)
        }
    }

    override fun onStart(key: ScreenListener.Screen) {
        // Cancels without any toast; onResume calls this first, so resuming twice replaces the old
        // timer pair instead of adding a second one.
        removeTimeout(key)
    }

    override fun onStop(key: ScreenListener.Screen) {
        // No-internet toasts are cleared only when a load was still pending.
        removeTimeout(key) ?: return

        ToastManager.clearNoInternetToasts()
    }

    override fun onResume(key: ScreenListener.Screen) {
        onStart(key)

        val subscriptions = CompositeDisposable()
        // Registered before the timers are subscribed, so the key is present by the time either
        // timer fires.
        timeoutsByKey[key] = subscriptions

        // Soft timeout: after 10 s, report either a slow response or a lost connection
        subscriptions.add(
            Completable.timer(10_000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .andThen(checkConnectivity())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { res ->
                    if (!timeoutsByKey.containsKey(key)) return@subscribe
                    // The containsKey check drops the result if the load ended during the
                    // connectivity call. Because the soft timeout leaves the entry in place, the
                    // 30 s timer still fires later. A failed check is turned into completion by
                    // onErrorComplete and shows nothing.
                    when (res) {
                        ConnectivityCache.ConnectivityState.Online ->
                            ToastManager.showErrorToast(AppErrorEvent(key, AppErrorEvent.ErrorType.SoftTimeout))
                        ConnectivityCache.ConnectivityState.Offline ->
                            ToastManager.showErrorToast(AppErrorEvent(key, AppErrorEvent.ErrorType.NoInternetConnection))
                    }
                }
        )

        // Hard timeout: after 30 s the pending request is given up
        subscriptions.add(
            Completable.timer(30_000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { onHardTimeout(key) }
        )
    }

    private companion object
}
