/*
 * Holds one trail's details as parsed from JSON, with every value optional so that a missing key
 * leaves its property null. Each property carries a Moshi name, and some also carry a Gson name
 * that accepts alternate keys, so the same class can be filled by either library. The derived
 * traffic value is computed from usage on every read rather than stored. Implementing Serializable
 * lets an instance be written with Java serialization as one object.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as JsonName
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrailInfoResponse (
    @JsonName(name = "activities") val activities: List<String>? = null,
    @JsonName(name = "openDate") val openDate: String? = null,
    @JsonName(name = "closeDate") val closeDate: String? = null,
    @JsonName(name = "openClosedRemark") val openClosedRemark: String? = null,
    @JsonName(name = "description") val description: String? = null,
    @JsonName(name = "experience") val experience: String? = null,
    @JsonName(name = "elevationGain") val elevationGain: Double? = null,
    @JsonName(name = "elevationGainUnit") val elevationGainUnit: String? = null,
    @JsonName(name = "elevationLoss") val elevationLoss: Double? = null,
    @JsonName(name = "elevationLossUnit") val elevationLossUnit: String? = null,
    @JsonName(name = "elevationChange") val elevationChange: Double? = null,
    @JsonName(name = "elevationChangeUnit") val elevationChangeUnit: String? = null,
    @JsonName(name = "avgElevationGain") val avgElevationGain: Double? = null,
    @JsonName(name = "avgElevationGainUnit") val avgElevationGainUnit: String? = null,
    @JsonName(name = "length") val length: Double? = null,
    @JsonName(name = "lengthUnit") val lengthUnit: String? = null,
    @JsonName(name = "hikeTime") val hikeTime: String? = null,
    @JsonName(name = "maximumRunningSlope")
    @SerializedName(value = "maximumRunningSlope", alternate = ["maxGrade"]) val maximumRunningSlope: Double? = null,
    @JsonName(name = "averageRunningSlope")
    @SerializedName(value = "averageRunningSlope", alternate = ["avgGrade"]) val averageRunningSlope: Double? = null,
    @JsonName(name = "maxAngle") val maxAngle: Double? = null,
    @JsonName(name = "avgAngle") val avgAngle: Double? = null,
    @JsonName(name = "allowPets") val allowPets: Boolean? = null,
    @JsonName(name = "safetyDescription") val safetyDescription: String? = null,
    @JsonName(name = "useDescription") val useDescription: String? = null,
    @JsonName(name = "accessibilityDescription") val accessibilityDescription: String? = null,
    @JsonName(name = "difficultySummary") val difficultySummary: String? = null,
    @JsonName(name = "operatingNotes") val operatingNotes: String? = null,
    @JsonName(name = "obstacleDescription") val obstacleDescription: String? = null,
    @JsonName(name = "averageTrailWidth")
    @SerializedName(
        value = "averageTrailWidth",
        alternate = ["typicalTreadWidth"]
    ) val averageTrailWidth: Double? = null,
    @JsonName(name = "averageTrailWidthUnit")
    @SerializedName(
        value = "averageTrailWidthUnit",
        alternate = ["typicalTreadWidthUnit"]
    ) val averageTrailWidthUnit: String? = null,
    @JsonName(name = "averageCrossSlope")
    @SerializedName(
        value = "averageCrossSlope",
        alternate = ["typicalCrossSlope"]
    ) val averageCrossSlope: Double? = null,
    @JsonName(name = "averageCrossSlopeUnit")
    @SerializedName(
        value = "averageCrossSlopeUnit",
        alternate = ["typicalCrossSlopeUnit"]
    ) val averageCrossSlopeUnit: String? = null,
    @JsonName(name = "maximumCrossSlope")
    @SerializedName(
        value = "maximumCrossSlope",
        alternate = ["maxCrossSlope"]
    ) val maximumCrossSlope: Double? = null,
    @JsonName(name = "maximumCrossSlopeUnit")
    @SerializedName(
        value = "maximumCrossSlopeUnit",
        alternate = ["maxCrossSlopeUnit"]
    ) val maximumCrossSlopeUnit: String? = null,
    @JsonName(name = "minimumTrailWidth")
    @SerializedName(
        value = "minimumTrailWidth",
        alternate = ["minTreadWidth"]
    ) val minimumTrailWidth: Double? = null,
    @JsonName(name = "minimumTrailWidthUnit")
    @SerializedName(
        value = "minimumTrailWidthUnit",
        alternate = ["minTreadWidthUnit"]
    ) val minimumTrailWidthUnit: String? = null,
    @JsonName(name = "reservationRequired") val reservationRequired: Boolean? = null,
    @JsonName(name = "reservationFee") val reservationFee: Double? = null,
    @JsonName(name = "reservationURL") val reservationUrl: String? = null,
    @JsonName(name = "routeType") val routeType: String? = null,
    @JsonName(name = "difficulty") val difficulty: String? = null,
    @JsonName(name = "kids") val kids: List<String>? = null,
    @JsonName(name = "accessibility") val accessibility: List<String>? = null,
    @JsonName(name = "mobilityFriendly") val mobilityFriendly: Boolean? = null,
    @JsonName(name = "class") val travelClass: String? = null,
    @JsonName(name = "waterCrossing") val waterCrossing: String? = null,
    @JsonName(
        name = "waterCrossingFrequencyType"
    ) val waterCrossingFrequencyType: String? = null,
    @JsonName(name = "usage") val usage: String? = null,
    @JsonName(name = "maintained") val maintained: Boolean? = null,
    @JsonName(name = "predominantSurface") val predominantSurface: String? = null,
    @JsonName(name = "surfaces") val surfaces: List<String>? = null,
    @JsonName(name = "features") val features: List<String>? = null,
    @JsonName(name = "obstacles") val obstacles: List<String>? = null,
    @JsonName(name = "managedUses") val managedUses: List<String>? = null,
    @JsonName(name = "prohibitedUses") val prohibitedUses: List<String>? = null,
    @JsonName(name = "trailSegmentIds") val trailSegmentIds: List<String>? = null,
    @JsonName(name = "url") val url: String? = null,
    @JsonName(
        name = "safetyInformationLink"
    ) val safetyInformationLink: String? = null,
    @JsonName(name = "featureDescription") val featureDescription: String? = null,
    @JsonName(name = "surfaceDescription") val surfaceDescription: String? = null,
    @JsonName(name = "trafficDescription") val trafficDescription: String? = null,
    @JsonName(name = "activitiesDescription") val activitiesDescription: String? = null
) : Serializable {
    // This getter has no backing field, so it sits outside the constructor and is left out of
    // equals, hashCode, copy and toString. Gson and Java serialization only read fields, so
    // traffic is not written out by either, and it is rebuilt from usage after the object is
    // restored. Each read calls TrailUsage.fromRaw again with the current usage string, which may
    // be null when the key was absent.
    val traffic: TrailUsage get() = TrailUsage.fromRaw(usage)
}
