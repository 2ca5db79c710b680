/*
 * Turns a park's realtime feed URLs into one shared stream of RealtimeState. When the URL
 * configuration is enabled, each feed is polled on its own timer and parsed into a snapshot of its
 * vehicle or trip update entities. Each snapshot stream drops repeated feed versions, and
 * combineLatest joins the newest of each into a state. A prior state can seed both feeds so it is
 * emitted before the first fetch. With no configuration, or when it is disabled, the stream
 * completes without items.
 */
package gov.fendabex.mobileapp.gtfs.data.repository

import com.google.protobuf.ByteString
import com.google.transit.realtime.GtfsRealtime.FeedEntity
import com.google.transit.realtime.GtfsRealtime.FeedMessage
import com.google.transit.realtime.GtfsRealtime.TripUpdate
import com.google.transit.realtime.GtfsRealtime.VehiclePosition

import gov.fendabex.mobileapp.gtfs.data.model.RealtimeState
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsRealtimeUrls
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeFetcher
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeUrlFetcher

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

internal class GtfsRealtimeRepository(
    private val gtfsRealtimeFetcher: GtfsRealtimeFetcher,
    private val gtfsRealtimeUrlFetcher: GtfsRealtimeUrlFetcher
) {

    /**
     * The URL lookup runs when get is called, not on subscribe. combineLatest waits until both
     * feeds have emitted, so a missing or blank URL yields one empty snapshot rather than blocking
     * the other feed. replay(1).refCount() shares one polling chain, replays the last state to
     * late subscribers and stops polling when the last one leaves.
     */
    fun get(
        parkCode: String,
        initialState: RealtimeState? = null
    ): Observable<RealtimeState> =
        gtfsRealtimeUrlFetcher.get(parkCode)
            ?.takeIf(GtfsRealtimeUrls::enabled)
            ?.let { gtfsRealtimeUrls ->
                Observable.combineLatest(
                    observeFeed(
                        url = gtfsRealtimeUrls.vehiclePositionsUrl,
                        initialSnapshot = initialState?.vehiclesSnapshot(),
                        mapper = { feed -> feed.vehiclesSnapshot() }
                    ),
                    observeFeed(
                        url = gtfsRealtimeUrls.tripUpdatesUrl,
                        initialSnapshot = initialState?.tripUpdatesSnapshot(),
                        mapper = { feed -> feed.tripUpdatesSnapshot() }
                    )
                ) { vehicles, tripUpdates ->
                    RealtimeState(
                        vehicleFeedTimestamp = vehicles.timestamp,
                        tripUpdatesFeedTimestamp = tripUpdates.timestamp,
                        vehicles = vehicles.entities,
                        tripUpdates = tripUpdates.entities
                    )
                }.distinctUntilChanged()
                    .replay(1)
                    .refCount()
            }
            ?: Observable.empty()

    // Polls the feed every DELAY_MIN minutes; on error falls back to the initial or an empty snapshot.
    private fun <T> observeFeed(
        url: String?,
        initialSnapshot: FeedSnapshot<T>?,
        mapper: (FeedMessage) -> FeedSnapshot<T>
    ): Observable<FeedSnapshot<T>> =
        url?.trim()
            ?.takeIf(String::isNotEmpty)
            ?.let { normalizedUrl ->
                Observable
                    .interval(0, DELAY_MIN, TimeUnit.MINUTES)
                    .switchMapSingle {
                        // switchMapSingle drops a fetch still running when the next tick arrives;
                        // the error fallback keeps the interval alive instead of ending the
                        // stream.
                        gtfsRealtimeFetcher
                            .get(normalizedUrl)
                            .map(mapper)
                            .onErrorReturnItem(initialSnapshot ?: emptySnapshot())
                    }
                    .distinctUntilChanged(::isSameFeedVersion)
                    .let { stream ->
                        initialSnapshot?.let(stream::startWithItem) ?: stream
                    }
            }
            ?: Observable.just(emptySnapshot())

    /**
     * Seeds carry empty content because raw bytes are not kept. As a fallback, a seed whose
     * timestamp differs from the last fetched one is emitted, so the state shows the prior
     * entities again.
     */
    private fun RealtimeState.vehiclesSnapshot(): FeedSnapshot<VehiclePosition> =
        FeedSnapshot(vehicleFeedTimestamp, ByteString.EMPTY, vehicles)

    private fun RealtimeState.tripUpdatesSnapshot(): FeedSnapshot<TripUpdate> =
        FeedSnapshot(tripUpdatesFeedTimestamp, ByteString.EMPTY, tripUpdates)

    /**
     * Only entities with a vehicle are kept; the raw bytes back the version check when the header
     * has no timestamp.
     */
    private fun FeedMessage.vehiclesSnapshot(): FeedSnapshot<VehiclePosition> =
        FeedSnapshot(
            timestamp = feedTimestamp(),
            content = toByteString(),
            entities = entityList
                .asSequence()
                .filter(FeedEntity::hasVehicle)
                .map { RealtimeState.Entity(entityId = it.id.trim(), value = it.vehicle) }
                .toList()
        )

    private fun FeedMessage.tripUpdatesSnapshot(): FeedSnapshot<TripUpdate> =
        FeedSnapshot(
            timestamp = feedTimestamp(),
            content = toByteString(),
            entities = entityList
                .asSequence()
                .filter(FeedEntity::hasTripUpdate)
                .map { RealtimeState.Entity(entityId = it.id.trim(), value = it.tripUpdate) }
                .toList()
        )

    /**
     * Its null timestamp makes the version check compare content.
     */
    private fun <T> emptySnapshot(): FeedSnapshot<T> =
        FeedSnapshot(
            timestamp = null,
            content = ByteString.EMPTY,
            entities = emptyList()
        )

    // Compares by header timestamp when both snapshots have one, otherwise by raw feed content.
    private fun <T> isSameFeedVersion(
        previous: FeedSnapshot<T>,
        next: FeedSnapshot<T>
    ): Boolean =
        if (previous.timestamp != null && next.timestamp != null) {
            previous.timestamp == next.timestamp
        } else {
            // Example: a fetch with timestamp 100, then a failed poll without a seed; the fallback
            // has a null timestamp and empty bytes, which differ from the fetched bytes, so it is
            // emitted and the entities clear.
            previous.content == next.content
        }

    /**
     * hasTimestamp keeps an unset field from reading as time zero.
     */
    private fun FeedMessage.feedTimestamp(): Long? =
        if (hasHeader() && header.hasTimestamp()) header.timestamp else null

    private data class FeedSnapshot<T>(
        val timestamp: Long?,
        val content: ByteString,
        val entities: List<RealtimeState.Entity<T>>
    )

    private companion object {

        /**
         * Minutes between polls; the first poll runs at once since the initial delay is 0.
         */
        private const val DELAY_MIN = 5L
    }
}
