/*
 * Holds one entrance fee record in which only entranceFeeType is non-null; cost, start and end
 * dates, links and descriptions may all be null.
 */
package gov.fendabex.mobileapp.data.response.feespasses

data class FeeResponse(
    val cost: String?,
    val description: String?,
    val endDate: FeeDay?,
    val entranceFeeType: String,
    val exceptions: String?,
    val id: String?,
    val informationUrl: String?,
    val paymentDescription: String?,
    val recGovPurchaseUrl: String?,
    val startDate: FeeDay?,
    val timedEntryLocation: String?,
    val timedEntryShortDescription: String?
)
