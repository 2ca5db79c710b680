package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Point of Interest object.
 *
 * @property markers List of all marker objects.
 */
data class Poi(val markers: List<Marker>)
