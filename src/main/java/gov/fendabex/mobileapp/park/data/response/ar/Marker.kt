package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Marker object.
 *
 * @property anchors Anchor objects of the marker.
 * @property labels Labels of the marker.
 */
data class Marker(val anchors: List<Anchor>, val labels: List<Label>)
