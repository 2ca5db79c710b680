/*
 * One fee entry: id and name are required; cost, FeeType and all text and link fields are
 * nullable.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

data class Fee(
    val id: String,
    val name: String,
    val dates: String?,
    val description: String?,
    val cost: String?,
    val type: FeeType?,
    val exceptions: String?,
    val paymentDescription: String?,
    val purchaseUrl: String?,
    val showMoreUrl: String?
)
