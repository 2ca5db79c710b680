/*
 * Pulls audio and image URL strings out of an optional tour's stops, and filters any value down to
 * its non-empty strings. Each call builds a new list, keeps the stops' order and skips null
 * values. An absent tour gives an empty list.
 */
package tour.media

import gov.fendabex.mobileapp.auto.data.model.Tour
import java.util.Optional

class TourUrls {
    fun getAudioUrls(optionalTour: Optional<Tour>): List<String> {
        if (optionalTour.isPresent()) {
            val stops: List<Tour.AudioStop> =
                optionalTour.get().stops
            val urls: MutableList<String> = ArrayList<String>()
            for (stop in stops) {
                val audioUrl: String? = stop.audioUrl
                if (audioUrl != null) {
                    urls.add(audioUrl)
                }
            }
            return urls
        }
        return listOf<String>()
    }

    fun getImageUrls(optionalTour: Optional<Tour>): List<String> {
        if (optionalTour.isPresent()) {
            val stops: List<Tour.AudioStop> =
                optionalTour.get().stops
            val urls: MutableList<String> = ArrayList<String>()
            for (stop in stops) {
                // The when has no else branch, so it must cover every subtype of AudioStop, and
                // adding a subtype breaks compilation until it is handled here.
                val image: String? = when (stop) {
                    is Tour.AudioStop.Stop -> stop.image
                    is Tour.AudioStop.Direction -> stop.image
                }
                if (image != null) {
                    urls.add(image)
                }
            }
            return urls
        }
        return listOf<String>()
    }

    fun nonEmptyStrings(urls: Any): List<String> {
        // Input that is not a List, including a Set, gives an empty result. For example,
        // listOf("a", 3, "", null) keeps only "a", since 3 and null are not strings and the empty
        // string is dropped by the final filter.
        val iterable = (if (urls is List<*>) urls else null) ?: emptyList<Any?>()
        val strings: MutableList<String> = ArrayList<String>()
        for (item in iterable) {
            if (item is String) {
                strings.add(item)
            }
        }
        return strings.filter { s -> s.length > 0 }
    }
}
