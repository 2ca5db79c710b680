/*
 * Plain data for a timed-entry reservation, identified by its id.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

/**
 * Only id is non-null; the other nine fields are nullable, yet all must be passed since none has a
 * default.
 */
data class TimedEntryReservation(
    val id: String,
    val location: String?,
    val dates: String?,
    val description: String?,
    val cost: String?,
    val purchaseUrl: String?,
    val shortDescription: String?,
    val paymentDescription: String?,
    val exceptions: String?,
    val informationUrl: String?
)
