/*
 * Builds the trail summary from a trail response and returns null when none of its four display
 * fields could be produced.
 */
package app.trails.mapper

import app.format3.DistanceFormatter
import app.trails.TrailsScreenModel
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse

fun TrailDataResponse.toTrail(
    distanceFormatter: DistanceFormatter?,
): TrailsScreenModel.TrailMetaSummary? {
    val trailInfo = this.trailInfo
    val typeLabel = TrailFormatter.formatTrailType(this.typeLabel)
    val difficulty = TrailFormatter.toDifficulty(this.difficulty)
    // With no DistanceFormatter, or when formatDistance yields null, the distance falls back to
    // the raw length and unit text.
    val formattedDistance = distanceFormatter?.let {
        TrailFormatter.formatDistance(
            length = trailInfo?.length,
            lengthUnit = trailInfo?.lengthUnit,
            formatter = it,
        )
    }
    val length = formattedDistance
        ?: TrailFormatter.formatLength(trailInfo?.length, trailInfo?.lengthUnit)
    val hikeTime = TrailFormatter.formatHikeTime(trailInfo?.hikeTime)

    // A trail with no type, UNKNOWN difficulty and no trail info therefore returns null rather
    // than an empty summary.
    if (typeLabel == null && difficulty == null && length == null && hikeTime == null) {
        return null
    }

    return TrailsScreenModel.TrailMetaSummary(
        category = typeLabel,
        difficulty = difficulty,
        distance = length,
        duration = hikeTime,
    )
}
