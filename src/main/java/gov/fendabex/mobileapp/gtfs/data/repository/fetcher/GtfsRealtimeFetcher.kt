package gov.fendabex.mobileapp.gtfs.data.repository.fetcher

import com.google.transit.realtime.GtfsRealtime
import com.google.transit.realtime.GtfsRealtime.FeedMessage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches and decodes GTFS-Realtime protobuf feeds from a remote URL.
 *
 * Performs a GET request and returns the parsed [GtfsRealtime.FeedMessage]
 * inside an RxJava [Single]. Does not retry on failure — error handling
 * is the caller's responsibility.
 */

internal class GtfsRealtimeFetcher {

    /**
     * Redirects are followed and no cache is attached, so every call goes to the network.
     */
    private val client = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .cache(null) // no response caching
        .build()

    /**
     * Nothing runs until subscription, and the blocking call then runs on the io scheduler.
     */
    fun get(url: String): Single<FeedMessage> =
        Single.fromCallable {
            // The no-cache headers ask intermediate caches to revalidate too, so vehicle positions
            // stay current.
            val request = Request.Builder()
                .url(url)
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache")
                .build()

            // use closes the response even when parsing throws.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Non-2xx responses become an error on the Single instead of being parsed.
                    throw IllegalStateException("HTTP ${response.code}")
                }
                // Only a missing body is an error; a present but empty body parses as an empty
                // message.
                val bytes = response.body?.bytes()
                    ?: throw IllegalStateException("Empty body")
                FeedMessage.parseFrom(bytes)
            }
        }.subscribeOn(Schedulers.io())
}
