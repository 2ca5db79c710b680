/*
 * Names the two kinds of link: visitor center or place.
 */
package gov.fendabex.mobileapp.data.response.iem

enum class LinkType {
    VISITOR_CENTER,
    PLACE,
}
