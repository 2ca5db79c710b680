/*
 * Pairs a park code with its exhibit links.
 */
package gov.fendabex.mobileapp.data.response.iem

data class IemBrinoVo(
    val parkCode: String,
    val links: List<IemLink>
)
