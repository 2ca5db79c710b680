/*
 * Pairs a required systemId with a typeAlias.
 */
package gov.fendabex.mobileapp.park.data.response.trails

data class TrailRelatedPlace(
    val systemId: String,
    val typeAlias: String
)
