/*
 * Turns the stored geyser predictions for a park into a stream of UI prediction items plus an
 * "updated … ago" label, and refreshes live eruption rows on a one-minute timer.
 * observePredictions loads the stored response and starts a polling loop for it. On each tick,
 * TickPollFunction may fetch live data and write it into two mutable refs (the live response and
 * its update time), which PredictionPairMapper and the initial emission read as well. Each
 * emission then goes through buildPair, which merges the live rows into the response, maps places
 * to Prediction items and formats the age of the last update. The online state is read afresh at
 * every emission, and while offline the offset times are blanked.
 */
package geyser

import android.content.Context
import app.geyser.GeyserPredictionsState
import app.geyser2.GeyserRepository
import app.imagemodel.ImageType as ImageLevel
import app.network2.ConnectivityMonitor
import app.park.images.fromParkImageResponse
import app.resources2.Result
import app.ui2.parseUtcDate
import app.ui2.reformatDate
import app.ui2.toSortedList
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserLivePredictionResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.geyser.RowResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class GeyserPredictionRepository(
    private val context: Context,
    private val geyserDataProvider: GeyserRepository,
) {

    /**
     * concatMapSingle callback for each interval tick. It yields a Single that only signals
     * completion, because any fetched data is passed on through the shared live and updated refs
     * rather than through the stream.
     */
    private class TickPollFunction(
        private val response: GeyserPredictionResponse,
        private val updated: Ref.LongRef,
        private val live: Ref.ObjectRef<GeyserLivePredictionResponse>,
        private val repository: GeyserPredictionRepository,
    ) : Function<Long, SingleSource<Unit>> {

        override fun apply(t: Long): SingleSource<Unit> = pollLive(t)

        // Fetches live data on the first tick, when none is cached yet, or once the short interval has passed.
        private fun pollLive(tick: Long): SingleSource<Unit> {
            // While offline the tick still completes at once, so the mapper rebuilds the items
            // with isOffline set instead of waiting for a network call.
            if (!ConnectivityMonitor.currentState.isOnline()) {
                return Single.just(Unit)
            }
            // Without short_interval the interval is Long.MAX_VALUE, so once live data is held and
            // updated is positive, later ticks never fetch again.
            val intervalMinutes = response.short_interval?.toLong() ?: Long.MAX_VALUE
            // elapsedMinutes is Long.MAX_VALUE until an update time is recorded, which forces a
            // fetch. With a short_interval of 5, an update 3 minutes old skips the tick, and at 5
            // minutes the tick fetches.
            val elapsedMinutes = if (updated.element > 0L) {
                (System.currentTimeMillis() - updated.element) / 60_000L
            } else {
                Long.MAX_VALUE
            }
            // A tick skips the fetch only when it is not the first tick, live data is already held
            // and the interval has not yet passed.
            if (tick != 0L && live.element != null && elapsedMinutes < intervalMinutes) {
                return Single.just(Unit)
            }
            // doOnSuccess stores the result before the error fallback. On failure the currently
            // held live value is emitted instead, so the refs stay unchanged and the interval
            // keeps running. The value is then dropped to Unit.
            return repository.geyserDataProvider.fetchYellLiveData(response)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(LiveUpdateConsumer(live, updated))
                .onErrorReturnItem(Optional.ofNullable(live.element))
                .map(IgnoreOptionalMapper)
        }

        private object IgnoreOptionalMapper : Function<Optional<GeyserLivePredictionResponse>, Unit> {
            override fun apply(t: Optional<GeyserLivePredictionResponse>) = Unit
        }

        private class LiveUpdateConsumer(
            private val live: Ref.ObjectRef<GeyserLivePredictionResponse>,
            private val updated: Ref.LongRef,
        ) : Consumer<Optional<GeyserLivePredictionResponse>> {

            /**
             * An empty Optional leaves the refs as they were. A present value replaces the live
             * response and sets updated to its updateTime, or to the device clock when that field
             * is absent.
             */
            override fun accept(t: Optional<GeyserLivePredictionResponse>) {
                val resolved = t.orElse(null)
                if (resolved != null) {
                    live.element = resolved
                    updated.element = resolved.updateTime ?: System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Maps each completed tick to a fresh UI pair, reading the connectivity state at the moment of
     * mapping rather than at the moment of the fetch.
     */
    private class PredictionPairMapper(
        private val repository: GeyserPredictionRepository,
        private val parkCode: String,
        private val response: GeyserPredictionResponse,
        private val live: Ref.ObjectRef<GeyserLivePredictionResponse>,
        private val onPredictionClick: (String) -> Unit,
        private val updated: Ref.LongRef,
    ) : Function<Unit, Pair<Result<List<Any>>, String?>> {
        override fun apply(t: Unit): Pair<Result<List<Any>>, String?> {
            return repository.buildPair(
                parkCode = parkCode,
                response = response,
                live = live,
                onPredictionClick = onPredictionClick,
                updated = updated,
                isOffline = !ConnectivityMonitor.currentState.isOnline(),
            )
        }
    }

    /**
     * A missing stored response yields a single success with an empty list and no label. Because
     * of switchMap, each new stored response cancels the previous polling loop before a new one
     * starts.
     */
    fun observePredictions(
        parkCode: String,
        onPredictionClick: (String) -> Unit,
    ): Observable<Pair<Result<List<Any>>, String?>> {
        return geyserDataProvider.getPredictions(parkCode)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .switchMap { optionalResponse ->
                val response = optionalResponse.orElse(null)?.first
                if (response == null) {
                    Observable.just<Pair<Result<List<Any>>, String?>>(Pair(Result.Success(emptyList()), null))
                } else {
                    // defer calls pollPredictions only on subscription, so each subscription gets
                    // its own live and updated refs instead of sharing state.
                    Observable.defer {
                        pollPredictions(response, parkCode, onPredictionClick)
                    }
                }
            }
    }

    private fun pollPredictions(
        response: GeyserPredictionResponse,
        parkCode: String,
        onPredictionClick: (String) -> Unit,
    ): Observable<Pair<Result<List<Any>>, String?>> {
        // The refs start empty (null, 0L) and are shared by the poller, the mapper and the start
        // item. This works because concatMapSingle handles ticks one at a time, and a slow fetch
        // delays later ticks rather than overlapping with them.
        val live = Ref.ObjectRef<GeyserLivePredictionResponse>()
        val updated = Ref.LongRef()

        return Observable.interval(0L, 1L, TimeUnit.MINUTES, Schedulers.computation())
            .concatMapSingle(TickPollFunction(response, updated, live, this))
            .map(PredictionPairMapper(
                    parkCode = parkCode,
                    response = response,
                    live = live,
                    onPredictionClick = onPredictionClick,
                    updated = updated,
                    repository = this,
                ))
            .startWithItem(buildPair(
                    parkCode = parkCode,
                    response = response,
                    live = live,
                    onPredictionClick = onPredictionClick,
                    updated = updated,
                    isOffline = !ConnectivityMonitor.currentState.isOnline(),
                ))
    }

    private fun buildPair(
        parkCode: String,
        response: GeyserPredictionResponse,
        live: Ref.ObjectRef<GeyserLivePredictionResponse>,
        onPredictionClick: (String) -> Unit,
        updated: Ref.LongRef,
        isOffline: Boolean,
    ): Pair<Result<List<Any>>, String?> {
        return Pair(
            Result.Success(
                buildItems(
                    parkCode = parkCode,
                    response = response,
                    live = live.element,
                    isOffline = isOffline,
                    onPredictionClick = onPredictionClick,
                ),
            ),
            formatTimeSince(updated.element),
        )
    }

    /**
     * Places whose response has no first place are dropped. Titles default to empty, and each
     * click passes the place id to onPredictionClick.
     */
    private fun buildItems(
        parkCode: String,
        response: GeyserPredictionResponse,
        live: GeyserLivePredictionResponse?,
        isOffline: Boolean,
        onPredictionClick: (String) -> Unit,
    ): List<Any> {
        // This writes into the shared response object itself. A row replaced on an earlier tick
        // therefore persists even if later live data omits it.
        applyLiveUpdates(response, live)
        val predictions = mutableListOf<Any>()
        response.toSortedList().forEach { prediction ->
            val placesResponse = prediction.placesResponse
                ?.places
                ?.firstOrNull()
                ?.let { place ->
                    val offsetLabel = buildOffsetLabel(prediction.rowResponse, isOffline)
                    val image = fromParkImageResponse(
                        item = place.images?.firstOrNull(),
                        imageType = ImageLevel.LowLevel,
                        parkCode = parkCode,
                        defaultBackground = R.color.placeholder_image,
                        withTransition = true,
                    )
                    GeyserPredictionsState.Prediction(
                        id = place.id,
                        image = image,
                        title = place.title ?: "",
                        offsetText = offsetLabel.first,
                        timeText = offsetLabel.second,
                        meridiem = offsetLabel.third,
                        isOffline = isOffline,
                        onClick = {
                            onPredictionClick(place.id)
                        },
                    )
                }

            if (placesResponse != null) {
                predictions.add(placesResponse)
            }
        }
        return predictions
    }

    private fun applyLiveUpdates(
        response: GeyserPredictionResponse,
        live: GeyserLivePredictionResponse?,
    ) {
        if (live == null) return
        // Live rows are keyed by npmap_id and matched against the item map keys, so a later
        // duplicate id overwrites an earlier one. Items with no matching live row keep their
        // stored row.
        val rowsById = live.rows?.associateBy { it.npmap_id } ?: return
        response.items?.forEach { (key, value) ->
            val row = rowsById[key]
            if (row != null) {
                value.rowResponse = row
            }
        }
    }

    /**
     * Integer division truncates the elapsed time. For example, 90 seconds gives "Updated 1 minute
     * ago", 150 minutes gives "2 hours ago", 30 hours gives "Updated yesterday" and 50 hours gives
     * "2 days ago". An update time in the future makes the elapsed time negative, which falls into
     * the updated-now case, and 0 or below yields null.
     */
    private fun formatTimeSince(updateTime: Long): String? {
        if (updateTime <= 0L) {
            return null
        }
        val elapsedMillis = System.currentTimeMillis() - updateTime
        val minutesElapsed = elapsedMillis / 60_000L
        val hoursElapsed = minutesElapsed / 60L
        val daysElapsed = hoursElapsed / 24L

        return when {
            minutesElapsed < 1L -> context.getString(R.string.updated_now)
            minutesElapsed < 60L -> if (minutesElapsed == 1L) {
                "Updated 1 minute ago"
            } else {
                "$minutesElapsed minutes ago"
            }
            hoursElapsed < 24L -> if (hoursElapsed == 1L) {
                "Updated 1 hour ago"
            } else {
                "$hoursElapsed hours ago"
            }
            daysElapsed == 1L -> "Updated yesterday"
            else -> "$daysElapsed days ago"
        }
    }

    /**
     * Returns the offset text, the clock time and the AM/PM marker, in that order.
     */
    private fun buildOffsetLabel(
        rowResponse: RowResponse?,
        isOffline: Boolean,
    ): Triple<String?, String?, String?> {
        if (isOffline) {
            return Triple(null, null, null)
        }
        val predictionDatetime = rowResponse?.prediction_datetime
        if (rowResponse == null || predictionDatetime == null) {
            return Triple(null, context.getString(R.string.eruption_time_unknown), null)
        }
        // The offset is added to the predicted time to get the end of the window. For example,
        // 14:00 plus 2 hours stays shown until 16:00 and reads as unknown afterwards. Any unit
        // other than "hours" is added as minutes.
        val predictedAtCalendar = Calendar.getInstance().apply {
            time = predictionDatetime.parseUtcDate()
        }
        val offsetAmount = rowResponse.offset_amount ?: 0
        if (rowResponse.offset_unit == "hours") {
            predictedAtCalendar.add(Calendar.HOUR_OF_DAY, offsetAmount)
        } else {
            predictedAtCalendar.add(Calendar.MINUTE, offsetAmount)
        }
        return if (predictedAtCalendar.time < Calendar.getInstance().time) {
            Triple(null, context.getString(R.string.eruption_time_unknown), null)
        } else {
            // The suffix is " min" only for the unit "minutes", and every other unit gives " h".
            // The UTC ISO timestamp is reformatted twice, once to 12-hour "hh:mm" and once to its
            // "a" marker.
            Triple(
                "± ${rowResponse.offset_amount ?: 0}" +
                    if (rowResponse.offset_unit == "minutes") {
                        " min"
                    } else {
                        " h"
                    },
                predictionDatetime.reformatDate(
                    newFormat = "hh:mm",
                    oldFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                ),
                predictionDatetime.reformatDate(
                    newFormat = "a",
                    oldFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                ),
            )
        }
    }
}
