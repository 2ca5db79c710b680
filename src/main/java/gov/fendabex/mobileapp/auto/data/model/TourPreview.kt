package gov.fendabex.mobileapp.auto.data.model

import gov.fendabex.mobileapp.common.domain.StringResource

/**
 * Entity that represents a specific tour
 */
data class TourPreview(
    val id: String,
    val parkCode: String,
    val parkName: StringResource,
    val title: StringResource,
    val info: StringResource,
    val latitude: Double,
    val longitude: Double,
    val isNearby: Boolean = false,
)
