/*
 * Writes analytics event fields into a caller-owned Android Bundle under fixed keys, with one fill
 * method per event type. Line breaks in free-text values are escaped. observeLocation keeps
 * currentPark in step with a location stream. The audio and screen-context fills read that shared
 * field to record whether the user is inside the event's park. Methods only add keys, and a null
 * optional value leaves its key out.
 */
package analytics2

import android.os.Bundle
import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.NamedEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInteractEvent
import analytics.events.SearchGlobalEvent
import analytics.events.SearchInParkEvent
import analytics.events.ShareEvent
import app.park4.ParkLocationSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AnalyticsBundleMapper {

    /**
     * Holds the last park status seen. It is null before any update or after a failure, "-" when
     * outside every park, and otherwise the park code as reported.
     */
    var currentPark: String? = null
        private set

    /**
     * Refreshes the location on an IO thread, then follows the currentPark stream and writes each
     * status on the main thread.
     */
    fun observeLocation(locationService: ParkLocationSource) {
        locationService.updateAndGetLocation()
            .subscribeOn(Schedulers.io())
            .flatMapObservable { locationService.currentPark }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ parkLocationResult ->
                currentPark = when (parkLocationResult) {
                    is ParkLocationSource.ParkStatus.Outside -> "-"
                    is ParkLocationSource.ParkStatus.WithinPark -> parkLocationResult.parkCode
                    is ParkLocationSource.ParkStatus.Failure -> null
                }
            }, {
                // A stream error resets the park to unknown rather than keeping a stale value.
                currentPark = null
            })
    }

    fun fillAudioEvent(bundle: Bundle, audioEvent: AudioEvent) {
        bundle.putString("action", audioEvent.action.value)
        bundle.putString("element", audioEvent.element.escapeNewlines())
        bundle.putString("element_param", audioEvent.elementParam.escapeNewlines())
        // This stores car as the text "true" or "false", whereas fillParkContext stores it as a
        // Boolean.
        bundle.putString("car", audioEvent.isCar.toString())
        audioEvent.entityType?.let { bundle.putString("entity_type", it.label) }
        audioEvent.entity.name?.let { bundle.putString("entity_name", it.escapeNewlines()) }
        audioEvent.entity.id?.let { bundle.putString("entity_id", it.escapeNewlines()) }
        bundle.putLong("duration", audioEvent.duration)
        bundle.putLong("current_time", audioEvent.currentTime)
        bundle.putInt("progress", audioEvent.progress)
        audioEvent.parkCode?.let { code ->
            bundle.putString("park_code", code.uppercase())
            // The check compares against the code before uppercasing. With currentPark "-" it
            // gives "false", and with currentPark null the key is omitted.
            currentPark?.let { bundle.putString("is_inside_this_park", (it == code).toString()) }
        }
    }

    fun fillInteractEvent(bundle: Bundle, interactEvent: InteractEvent) =
        bundle.putString("element", interactEvent.element.escapeNewlines()).also {
            interactEvent.elementParam?.let { bundle.putString("element_param", it.escapeNewlines()) }
        }

    /**
     * Entity type, name and id are written only when an entity is present, even if entityType
     * alone is set.
     */
    fun fillParkContext(bundle: Bundle, context: ScreenContext) {
        context.screenName?.let { bundle.putString("screen_name", it) }
        // Outside any park this writes "-", which uppercasing leaves unchanged.
        currentPark?.let { bundle.putString("inside_park_code", it.uppercase()) }
        context.parkCode?.let { code ->
            bundle.putString("park_code", code.uppercase())
            currentPark?.let { bundle.putString("is_inside_this_park", (it == code).toString()) }
        }
        context.entity?.let { entity ->
            context.entityType?.let { bundle.putString("entity_type", it.label) }
            entity.name?.let { bundle.putString("entity_name", it.escapeNewlines()) }
            entity.id?.let { bundle.putString("entity_id", it.escapeNewlines()) }
        }

        bundle.putBoolean("car", context.isCar)
    }

    /**
     * A start event adds no keys, and a complete event adds only its success flag.
     */
    fun fillMigrationEvent(bundle: Bundle, migrationEvent: NamedEvent) = when (migrationEvent) {
        is NamedEvent.MigrationStartEvent -> {
        }

        is NamedEvent.MigrationCompleteEvent -> bundle.putBoolean(
            "is_success",
            migrationEvent.success
        )
    }

    /**
     * Unlike the other fills, this writes park_code as given, not uppercased.
     */
    fun fillInitialDataLoadingEvent(
        bundle: Bundle,
        initialDataLoadingEvent: OfflineDownloadEvent
    ) = when (initialDataLoadingEvent) {
        is OfflineDownloadEvent.OfflineDownloadStartEvent -> bundle.putString(
            "park_code",
            initialDataLoadingEvent.parkCode
        )

        is OfflineDownloadEvent.OfflineDownloadCompleteEvent -> {
            bundle.putString("park_code", initialDataLoadingEvent.parkCode)
            bundle.putInt("duration", initialDataLoadingEvent.duration)
        }
    }

    fun fillVisitInitializeEvent(bundle: Bundle, visitInitializeEvent: ScreenInteractEvent) {
        bundle.putString("element", "Visit Feature Initialized")
        bundle.putString("element_param", visitInitializeEvent.value.toString())
    }

    fun fillSearchInParkEvent(bundle: Bundle, searchInParkEvent: SearchInParkEvent) {
        // The in-park term is stored unescaped, while the global search term below is escaped.
        bundle.putString("search_term", searchInParkEvent.term)
        searchInParkEvent.element?.let { bundle.putString("element", it.escapeNewlines()) }
    }

    fun fillSearchGlobalEvent(bundle: Bundle, searchGlobalEvent: SearchGlobalEvent) =
        bundle.putString(
            "search_term",
            searchGlobalEvent.term.escapeNewlines()
        )

    fun fillShareEvent(bundle: Bundle, shareEvent: ShareEvent) {
        bundle.putString("content_type", shareEvent.contentType)
        shareEvent.parkCode?.let { bundle.putString("park_code", it.uppercase()) }
        shareEvent.itemId?.let { bundle.putString("item_id", it) }
    }

    /**
     * Replaces each line break with a literal backslash-n marker. CRLF is handled first so that
     * "a\r\nb" yields one marker. Replacing "\n" first would leave the "\r" to become a second
     * marker.
     */
    private fun String.escapeNewlines() =
        replace("\r\n", "\\n")
            .replace("\n", "\\n")
            .replace("\r", "\\n")
}
