/*
 * Turns tour responses into the audio models used for playback and browsing. toTour validates a
 * TourStops response and builds a Tour whose stop list, arranged by buildDirections, interleaves
 * generated direction items with the audio stops from buildAudioStops. toTourPreviews builds
 * previews with a duration summary from formatDuration, and toTourStopAssets lists each stop's
 * asset. A missing required field drops a single stop or preview, but makes toTour return an empty
 * Optional for the whole tour.
 */
package app.auto.mapper

import android.content.Context
import app.providers2.StringResources
import app.playback.resolveString
import app.tours.UrlNormalizer
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.auto.data.model.AssetType
import gov.fendabex.mobileapp.auto.data.model.LocationTourImage
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.Tour.AudioStop
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.model.TourStopAsset
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.data.response.auto.SyreToResponse
import gov.fendabex.mobileapp.data.response.auto.Stop
import gov.fendabex.mobileapp.data.response.auto.TourStops

class TourMapper(
    private val tourStopUrlMapper: UrlNormalizer,
    private val stringsRepository: StringResources,
    private val context: Context,
) {
    /**
     * Builds the audio stops of a tour, matching each stop to its tour image by asset id.
     * Stops missing required data are skipped.
     */
    private fun buildAudioStops(
        stops: TourStops,
        tourImages: List<LocationTourImage>,
        parkCode: String,
    ): List<AudioStop.Stop> {
        // A stop is skipped unless tour id, stop id, ordinal, a non-empty audio URL and an asset
        // name are present, so the result can be shorter than stops.stops; latitude and longitude
        // come from positions 0 and 1 of the trigger location and are null when it is missing or
        // too short.
        val audioStops = stops.stops.mapNotNull { stop ->
            AudioStop.Stop(
                tourId = stops.id ?: return@mapNotNull null,
                id = stop.id ?: return@mapNotNull null,
                ordinal = stop.ordinal ?: return@mapNotNull null,
                audioUrl = stop.audioFileUrl?.takeIf { it.isNotEmpty() }
                    ?: return@mapNotNull null,
                title = StringResource.Simple(stop.assetName ?: return@mapNotNull null),
                image = tourImages.find {
                    // Takes the first tour image whose id equals the stop's asset id; with no
                    // match the stop has no image.
                    it.id == stop.assetId
                }?.image?.url?.toString(),
                directionImage = stop.directionsToNextStopMultimedia?.imageUrl?.takeIf { it.isNotEmpty() }
                    ?.let { url ->
                        tourStopUrlMapper.normalizeUrl(url)
                    },
                latitude = stop.autoplayTrigger?.location?.getOrNull(0),
                longitude = stop.autoplayTrigger?.location?.getOrNull(1),
                parkCode = parkCode
            )
        }

        return audioStops
    }


    fun toTour(tour: TourStops, tourImages: List<LocationTourImage>): java.util.Optional<Tour> {
        // A missing park code, tour id, park name, title or empty first-direction audio gives
        // Optional.empty(); bad individual stops are only skipped.
        val parkCode = tour.park?.parkCode ?: return java.util.Optional.empty()
        // buildAudioStops runs twice with the same inputs, so both lists hold the same stops in
        // the same order and audioDirectionsUrl[i] is the next-stop direction audio of stops[i],
        // or an empty string when the raw stop has none.
        val result = Tour(
            id = tour.id ?: return java.util.Optional.empty(),
            parkName = StringResource.Simple(tour.park?.name ?: return java.util.Optional.empty()),
            parkCode = parkCode,
            title = StringResource.Simple(tour.title ?: return java.util.Optional.empty()),
            stops = buildDirections(
                firstDirectionAudioUrl = tour.directionsToFirstStopMultimedia?.audioUrl?.takeIf { it.isNotEmpty() }
                    ?: return java.util.Optional.empty(),
                audioDirectionsUrl = buildAudioStops(tour, tourImages, parkCode).map { audioStop ->
                    tour.stops.find { it.id == audioStop.id }?.directionsToNextStopMultimedia?.audioUrl.orEmpty()
                },
                stops = buildAudioStops(tour, tourImages, parkCode)
            )
        )
        return java.util.Optional.of(result)
    }

    /**
     * The id is the text's hash code, so directions with the same text, such as the arrival item
     * of different tours, share an id.
     */
    private fun buildDirection(
        text: String,
        tourId: String,
        audioUrl: String?,
        map: BackgroundResource.Drawable?,
        directionImage: String?,
        parkCode: String,
    ) = AudioStop.Direction(
        id = text.hashCode().toString(),
        tourId = tourId,
        title = StringResource.Simple(text),
        placeholderImage = map,
        image = directionImage,
        audioUrl = audioUrl,
        parkCode = parkCode
    )

    fun formatDuration(
        stopCount: Int?,
        durationMin: String?,
        durationMax: String?,
        durationUnit: String?,
    ): StringResource? {
        // Any null input returns null, which makes toTourPreviews drop that tour.
        stopCount ?: return null
        durationMin ?: return null
        durationMax ?: return null
        durationUnit ?: return null
        // For stopCount 5, durations "30" and "45" and unit "min" this gives "5 X • 30 - 45 min",
        // where X is what formatTwoInts returns for the stops plural and 5.
        return StringResource.Simple(
            "%s %s • %s - %s %s".format(
                stopCount,
                stringsRepository.formatTwoInts(R.plurals.stops_stops, stopCount),
                durationMin,
                durationMax,
                durationUnit
            )
        )
    }

    fun toTourPreviews(tours: List<SyreToResponse>): List<TourPreview> {
        // A tour is dropped when id, park code, park name, title, either coordinate or the
        // duration summary is missing.
        return tours.mapNotNull { tour ->
            TourPreview(
                id = tour.id ?: return@mapNotNull null,
                parkCode = tour.parkCode ?: return@mapNotNull null,
                parkName = StringResource.Simple(tour.parkName ?: return@mapNotNull null),
                title = StringResource.Simple(tour.title ?: return@mapNotNull null),
                latitude = tour.latitude ?: return@mapNotNull null,
                longitude = tour.longitude ?: return@mapNotNull null,
                info = formatDuration(
                    tour.stopCount,
                    tour.durationMin,
                    tour.durationMax,
                    tour.durationUnit
                ) ?: return@mapNotNull null
            )
        }
    }

    /**
     * Builds the audio list played along the tour.
     *
     * Each stop is preceded by a direction naming it; the first one uses the tour's first
     * direction audio, the others use the direction audio of the preceding stop.
     * After the last stop a direction announcing the arrival is added.
     */
    fun buildDirections(
        firstDirectionAudioUrl: String,
        audioDirectionsUrl: List<String>,
        stops: List<AudioStop.Stop>,
    ): MutableList<AudioStop> {
        val directionSoundDrawable = BackgroundResource.Drawable(R.drawable.audio_direction_sound)
        // Yields 2n+1 items for n stops and an empty list for none. For stops A, B, C with
        // audioDirectionsUrl ["a", "", "c"]: direction to A (first URL), A, direction to B ("a"),
        // B, direction to C (null, as "" becomes null), C, arrival (null). The arrival item reuses
        // the last stop's direction audio, so the final entry of audioDirectionsUrl is not read.
        return stops.foldIndexed(initial = mutableListOf()) { index: Int, acc: MutableList<AudioStop>, stop: AudioStop.Stop ->
            val audioDirectionUrl =
                if (index == 0) {
                    firstDirectionAudioUrl
                } else audioDirectionsUrl.getOrNull(index - 1)?.takeIf { it.isNotEmpty() }

            // The direction text is the stop's resolved title formatted into
            // R.string.two_string_resource_args_col, and the item shows the stop's direction
            // image.
            val stopDirection = buildDirection(
                text = stringsRepository.formatWithArgs(
                    R.string.two_string_resource_args_col,
                    stop.title.resolveString(context)
                ),
                tourId = stop.tourId,
                audioUrl = audioDirectionUrl,
                directionImage = stop.directionImage,
                parkCode = stop.parkCode,
                map = directionSoundDrawable
            )

            // last stop
            val finalDirection = if (index == stops.lastIndex) {
                buildDirection(
                    text = stringsRepository.getString(R.string.audio_direction_arrived),
                    tourId = stop.tourId,
                    audioUrl = audioDirectionUrl,
                    directionImage = null,
                    map = directionSoundDrawable,
                    parkCode = stop.parkCode
                )
            } else null

            // listOfNotNull drops the null arrival item for every stop but the last, keeping
            // direction, stop, arrival order.
            acc.addAll(listOfNotNull(stopDirection, stop, finalDirection))
            acc
        }
    }

    /**
     * Every stop becomes one PLACES asset keyed by its asset id, with no filtering.
     */
    fun toTourStopAssets(stops: List<Stop>) =
        stops.map { stop -> TourStopAsset(id = stop.assetId, type = AssetType.PLACES) }

    companion object
}
