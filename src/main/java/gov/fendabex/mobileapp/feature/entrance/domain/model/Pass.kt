/*
 * Plain data for an entrance pass offer: price, pass kind, fees and optional links.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

/**
 * Only imageUrl has a default; the nullable category, description and purchaseUrl must still be
 * passed.
 */
data class Pass(
    val category: String?,
    val description: String?,
    val cost: String,
    val type: PassType,
    val fees: List<Fee>,
    val imageUrl: String? = null,
    val purchaseUrl: String?,
)
