/*
 * Gives trails that have no images a single image borrowed from the nearest place, visitor center
 * or campground of the same park lying within 30 metres of the trail's route. resolve first builds
 * the candidate list; a candidate needs a matching park code, an image with a non-blank URL and
 * numeric coordinates. Then, for each trail whose images are null, fallbackImage measures
 * candidate distances against a route densified by allCoordinates and interpolated. When there are
 * no candidates, or no trail qualifies, the input wrapper comes back unchanged.
 */
package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailCoordinate
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsModelWrapper

internal object TrailImageFallbackResolver {

    fun resolve(
        trailsModel: TrailsModelWrapper,
        parkCode: String,
        places: List<PlacesDataResponse>,
        visitorCenters: List<VisitorCenterDataResponse>,
        campgrounds: List<CampgroundsDataResponse>
    ): TrailsModelWrapper {
        // A null or empty trail list returns the original wrapper before any candidate work is
        // done.
        val trails = trailsModel.trails ?: return trailsModel
        if (trails.isEmpty()) return trailsModel

        val candidates = imageCandidates(
            parkCode = parkCode,
            places = places,
            visitorCenters = visitorCenters,
            campgrounds = campgrounds
        )
        // With no usable candidates there is nothing to attach, so the original wrapper is
        // returned rather than a copy.
        if (candidates.isEmpty()) return trailsModel

        // Only a null images field triggers the fallback; an empty list counts as set and is kept.
        // A trail with no candidate in range falls through to itself.
        val updatedTrails = trails.map { trail ->
            trail.takeIf { it.images != null }
                ?: fallbackImage(trail, candidates)?.let { trail.copy(images = listOf(it)) }
                ?: trail
        }
        return trailsModel.copy(trails = updatedTrails)
    }

    /**
     * Candidates are concatenated in the order places, visitor centers, campgrounds. minByOrNull
     * keeps the first of equal minima, so on a distance tie the earlier source wins.
     */
    private fun imageCandidates(
        parkCode: String,
        places: List<PlacesDataResponse>,
        visitorCenters: List<VisitorCenterDataResponse>,
        campgrounds: List<CampgroundsDataResponse>
    ): List<ImageCandidate> =
        places.mapNotNull { place ->
            imageCandidate(
                parkCode = parkCode,
                relatedParkCode = place.relatedParkCode,
                latitude = place.latitude,
                longitude = place.longitude,
                images = place.images
            )
        } + visitorCenters.mapNotNull { visitorCenter ->
            imageCandidate(
                parkCode = parkCode,
                relatedParkCode = visitorCenter.relatedParkCode,
                latitude = visitorCenter.latitude,
                longitude = visitorCenter.longitude,
                images = visitorCenter.images
            )
        } + campgrounds.mapNotNull { campground ->
            imageCandidate(
                parkCode = parkCode,
                relatedParkCode = campground.relatedParkCode,
                latitude = campground.latitude,
                longitude = campground.longitude,
                images = campground.images
            )
        }

    private fun imageCandidate(
        parkCode: String,
        relatedParkCode: String?,
        latitude: String?,
        longitude: String?,
        images: List<DataParkImageResponse>?
    ): ImageCandidate? {
        // The comparison is exact, so a null related park code never matches the non-null
        // parkCode.
        if (relatedParkCode != parkCode) return null
        // Only the first image with a non-blank URL is taken; later images of the same source are
        // ignored.
        val image = images.orEmpty().firstOrNull { !it.url.isNullOrBlank() } ?: return null
        // A missing or non-numeric longitude or latitude drops the candidate through the early
        // returns inside the constructor arguments.
        val coordinate = TrailCoordinate(
            longitude = longitude?.toDoubleOrNull() ?: return null,
            latitude = latitude?.toDoubleOrNull() ?: return null
        )
        return ImageCandidate(coordinate = coordinate, image = image)
    }

    private fun fallbackImage(
        trail: TrailDataResponse,
        candidates: List<ImageCandidate>
    ): DataParkImageResponse? {
        val trailCoordinates = allCoordinates(trail)
        return candidates
            .asSequence()
            .mapNotNull { candidate ->
                val distance = trailCoordinates.minOfOrNull { coordinate ->
                    coordinate.horizontalDistanceTo(candidate.coordinate)
                } ?: return@mapNotNull null
                distance
                    .takeIf { it <= NEARBY_RADIUS_METERS }
                    ?.let { candidate.image to it }
            }
            .minByOrNull { it.second }
            ?.first
    }

    // Adds interpolated points between route vertices roughly every SAMPLE_INTERVAL_METERS.
    private fun allCoordinates(trail: TrailDataResponse): List<TrailCoordinate> {
        // Only the longest merged route is sampled. A route with fewer than two points has no
        // segments and is returned as is.
        val baseCoordinates = trail.parseLongestMergedRoute()?.coordinates.orEmpty()
        if (baseCoordinates.size < 2) return baseCoordinates

        return buildList {
            add(baseCoordinates.first())
            baseCoordinates.zipWithNext().forEach { (start, end) ->
                val distance = start.horizontalDistanceTo(end)
                // Example: a 12 m segment gives 12 / 5 = 2.4, truncated to 2 inner points at
                // fractions 1/3 and 2/3, so the spacing is 4 m. Segments of 5 m or less get no
                // inner points, which keeps the spacing at or below SAMPLE_INTERVAL_METERS.
                val pointsBetween = if (distance > SAMPLE_INTERVAL_METERS) {
                    (distance / SAMPLE_INTERVAL_METERS).toInt()
                } else {
                    0
                }

                repeat(pointsBetween) { index ->
                    add(interpolated(start, end, (index + 1).toDouble() / (pointsBetween + 1)))
                }
                add(end)
            }
        }
    }

    private fun interpolated(
        start: TrailCoordinate,
        end: TrailCoordinate,
        fraction: Double
    ): TrailCoordinate {
        // The fractions from allCoordinates, (index + 1) / (pointsBetween + 1), already lie
        // strictly between 0 and 1. The point is a straight linear blend of the raw longitude and
        // latitude values.
        val clampedFraction = fraction.coerceIn(0.0, 1.0)
        return TrailCoordinate(
            longitude = start.longitude + (end.longitude - start.longitude) * clampedFraction,
            latitude = start.latitude + (end.latitude - start.latitude) * clampedFraction
        )
    }

    private data class ImageCandidate(
        val coordinate: TrailCoordinate,
        val image: DataParkImageResponse
    )

    private const val NEARBY_RADIUS_METERS = 30.0
    private const val SAMPLE_INTERVAL_METERS = 5.0
}
