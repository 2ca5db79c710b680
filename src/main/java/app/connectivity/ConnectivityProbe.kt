/*
 * Decides Online or Offline by sending one GET to a fixed probe URL through a dedicated OkHttp
 * client. checkConnectivity wraps probe in a Single on the IO scheduler and turns every error into
 * Offline.
 */
package app.connectivity

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Connectivity checker using a lightweight HTTP probe with conservative timeouts.
 */
class ConnectivityProbe {

    private companion object

    /**
     * callTimeout caps the whole call at 5 seconds on top of the per-phase limits. With retries
     * off and no response cache, each probe goes to the network once.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .callTimeout(5, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .cache(null)
        .build()

    /**
     * Execute a cancellable probe on IO with a short timeout and return Online/Offline.
     * Any error is reported as Offline.
     */
    fun checkConnectivity(): Single<ConnectivityCache.ConnectivityState> {
        return Single.create(::probe)
            .onErrorReturnItem(ConnectivityCache.ConnectivityState.Offline)
            .subscribeOn(Schedulers.io())
    }

    private fun probe(emitter: SingleEmitter<ConnectivityCache.ConnectivityState>) {
        val request = Request.Builder()
            .url("https://connectivitycheck.gstatic.com/generate_204")
            .get()
            .build()

        val call = httpClient.newCall(request)
        // Disposing the subscriber cancels the HTTP call, so an abandoned check does not keep
        // waiting for the timeout.
        emitter.setCancellable { call.cancel() }

        // use closes the response. Only 200 and 204 count as Online, so a 301 or 500 is Offline,
        // while an exception from execute ends up as Offline through onErrorReturnItem.
        val result = call.execute().use { response ->
            if (response.code == 200 || response.code == 204)
                ConnectivityCache.ConnectivityState.Online
            else
                ConnectivityCache.ConnectivityState.Offline
        }
        if (!emitter.isDisposed) emitter.onSuccess(result)
    }
}
