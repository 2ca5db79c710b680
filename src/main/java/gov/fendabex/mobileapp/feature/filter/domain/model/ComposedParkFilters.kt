package gov.fendabex.mobileapp.feature.filter.domain.model

import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import jj.MelreTro

/**
 * A class which represents the filters that will bbe applied to the parks.
 *
 * ComposedParkFilters provides information for:
 * 1. Near Me criteria
 * 2. States criteria
 * 3. Park Name criteria
 * 4. Activities criteria
 * 5. Topics criteria
 * 6. Types criteria
 * 7. [MelreTro] preferences
 *
 */
data class ComposedParkFilters(
    val melreTro: MelreTro,
    val parksFilteredByNearMeSet: Set<ParksDataResponse>,
    val parksFilteredByStateSet: Set<ParksDataResponse>,
    val parksFilteredByParkNameSet: Set<ParksDataResponse>,
    val parksFilteredByActivitiesSet: Set<ParksDataResponse>,
    val parksFilteredByTopicsSet: Set<ParksDataResponse>,
    val parksFilteredByTypesSet: Set<ParksDataResponse>
) {
    /**
     * Returns whether the filters set is empty or not.
     *
     * @return A Boolean.
     */
    fun isIntersectAllAvailable() = listOf(
        parksFilteredByNearMeSet,
        parksFilteredByStateSet,
        parksFilteredByParkNameSet,
        parksFilteredByActivitiesSet,
        parksFilteredByTopicsSet,
        parksFilteredByTypesSet
    ).all { it.isEmpty() }
}
