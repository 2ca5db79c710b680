/*
 * Downloads the body of a site's URL into memory and reports the outcome as a stream of LoadState
 * values. fetchParams wraps download in an Observable that runs on the RxJava IO scheduler.
 * download sends a HEAD request, and when the optional If-Modified-Since check gets 304 it emits
 * Idle and completes. Otherwise a GET reads the body in chunks, emits Loading percentages when the
 * length is known, then emits Available with the bytes and the Last-Modified header. Failures go
 * to onError, and both connections are disconnected in finally.
 */
package app.park.cache

import app.loadstate.LoadState
import app.offline2.SyncStream
import gov.fendabex.mobileapp.park.data.response.ar.Site
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

class HttpDownloader : SyncStream {

    data class DownloadParams(val parkCode: String, val site: Site)

    /**
     * Casts params to DownloadParams, so any other argument type fails with ClassCastException at
     * call time rather than inside the stream.
     */
    override fun observeUpdates(params: Any, lastModified: String?): Observable<LoadState> =
        fetchParams(params as DownloadParams, lastModified)

    fun fetchParams(
        params: DownloadParams,
        lastModified: String?
    ): Observable<LoadState> =
        Observable
            .create<LoadState> { emitter -> download(params.site.url!!, lastModified, emitter) }
            .subscribeOn(Schedulers.io())

    private fun openConnection(
        url: String,
        method: String,
        lastModified: String?
    ): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Accept-Encoding", "")
            // The header is sent only when a previous Last-Modified value is given, so a first
            // download never gets a 304.
            lastModified?.let { setRequestProperty("If-Modified-Since", it) }
            connect()
        }

    private fun download(
        url: String,
        lastModified: String?,
        emitter: ObservableEmitter<LoadState>
    ) {
        var headConnection: HttpURLConnection? = null
        var getConnection: HttpURLConnection? = null
        try {
            headConnection = openConnection(url, "HEAD", lastModified)
            val responseCode = headConnection.responseCode
            // A server that omits Content-Length gives -1 here, which turns off the progress
            // reports below.
            val contentLength = headConnection.contentLengthLong

            if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                emitter.onNext(LoadState.Idle())
                emitter.onComplete()
                return
            }

            // The GET carries the same conditional header, so it needs its own connection; a HEAD
            // response has no body to read.
            getConnection = openConnection(url, "GET", lastModified)
            val inputStream = getConnection.inputStream
            val buffer = ByteArray(8192)
            var bytesRead: Int
            var bytesRetrieved = 0L
            var previousPercent = -1
            val byteArrayOutputStream = ByteArrayOutputStream()

            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
                bytesRetrieved += bytesRead
                if (contentLength > 0) {
                    // Multiplies before dividing so the integer result is a whole percent: 500 of
                    // 2000 bytes gives 50000 / 2000 = 25.
                    val percent = ((bytesRetrieved * 100) / contentLength).toInt()
                    // Emits only when the whole percent changes, so many 8 KB chunks within one
                    // percent produce a single Loading value.
                    if (percent != previousPercent && !emitter.isDisposed) {
                        previousPercent = percent
                        emitter.onNext(LoadState.Loading(percent))
                    }
                }
            }

            // The whole body is held in memory, and it is emitted only if the subscriber is still
            // attached.
            if (!emitter.isDisposed) {
                emitter.onNext(
                    LoadState.Available(
                        data = byteArrayOutputStream.toByteArray(),
                        lastModified = getConnection.getHeaderField("Last-Modified")
                    )
                )
                emitter.onComplete()
            }
        } catch (ex: Throwable) {
            // Emits errors only while subscribed, because a disposed emitter would pass them to
            // the global RxJava error handler.
            if (!emitter.isDisposed) emitter.onError(ex)
        } finally {
            headConnection?.disconnect()
            getConnection?.disconnect()
        }
    }
}
