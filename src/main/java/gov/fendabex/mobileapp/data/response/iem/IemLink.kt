/*
 * Links an exhibit to a typed target id.
 */
package gov.fendabex.mobileapp.data.response.iem

data class IemLink(
    val exhibit: String,
    val type: String,
    val id: String
) {
    /**
     * Exact "visitorcenters" gives VISITOR_CENTER; anything else is PLACE.
     */
    val linkType: LinkType
        get() = if (type == "visitorcenters") LinkType.VISITOR_CENTER else LinkType.PLACE
}
