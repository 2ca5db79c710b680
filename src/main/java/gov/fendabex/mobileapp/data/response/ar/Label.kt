/*
 * A label with required text and location; preview, spoke height, circle size and opacity flag may
 * be null.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Label(
    val text: String,
    val preview: Preview?,
    val location: Location,
    val spokeHeight: Double?,
    val circleSize: Double?,
    val opaqueCircle: Boolean?,
)
