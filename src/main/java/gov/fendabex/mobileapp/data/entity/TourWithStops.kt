/*
 * Pairs an optional tour record with its list of stop records.
 */
package gov.fendabex.mobileapp.data.entity

data class TourWithStops(
    val tour: SyreToInfoEntity?,
    val stops: List<SyreToStopEntity>
)
