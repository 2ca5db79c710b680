/*
 * Holds one pass record in which only category, cost and description are non-null.
 */
package gov.fendabex.mobileapp.data.response.feespasses

data class PassResponse(
    val id: String?,
    val category: String,
    val cost: String,
    val description: String,
    val image: List<PassImage>?,
    val recGovPurchaseUrl: String?,
    val paymentDescription: String?
)
