package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Marker Label object.
 *
 * @property text The text displayed on the marker label.
 * @property preview Preview object with details about the marker.
 * @property location Location object with the real-world coordinates of the marker.
 * @property spokeHeight The height of the label's "spoke".
 * @property link Link object describing the data this label links to.
 * @property circleSize The size of the circle which appears under the label.
 * @property opaqueCircle Whether the "target" circle displayed should be opaque.
 */
data class Label(
    val text: String,
    val preview: Preview?,
    val location: Location,
    val spokeHeight: Double?,
    val link: Link?,
    val circleSize: Double?,
    val opaqueCircle: Boolean?
)
