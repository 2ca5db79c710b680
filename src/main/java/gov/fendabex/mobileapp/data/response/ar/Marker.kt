/*
 * Pairs a marker's list of anchors with its list of labels.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Marker(
    val anchors: List<Anchor>,
    val labels: List<Label>,
)
