/*
 * Records, for one park code, which parts of a park's content are stored offline, as Boolean
 * flags, plus an optional last-updated time string. Both query methods read the same flag list
 * from collectFields. So any flag left out of that list affects neither the all-stored check nor
 * the percentage.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable

data class ParkOfflineStorage(
    var parkCode: String = "",
    var parkImagesStored: Boolean = false,
    var mapStored: Boolean = false,
    var thingsToDoStored: Boolean = false,
    var visitorCenterStored: Boolean = false,
    var placesStored: Boolean = false,
    var campGroundsStored: Boolean = false,
    var parkNewsStored: Boolean = false,
    var parkEventsStored: Boolean = false,
    var zendeNixStored: Boolean = false,
    var toursFirstListingStored: Boolean = false,
    var toursSecondListingStored: Boolean = false,
    var volunteerOpportunitiesStored: Boolean = false,
    var locationCategoriesStored: Boolean = false,
    var amenitiesStored: Boolean = false,
    var arImageAssetsStored: Boolean = false,
    var syreToImagesStored: Boolean = false,
    var autoToursAudioStored: Boolean = false,
    var roadClosuresStored: Boolean = false,
    var lastUpdatedTime: String? = null
) : Serializable {
    /**
     * Returns true when every tracked part of the park has been stored for offline use.
     */
    fun isAllFieldsSaved(): Boolean =
        collectFields().all { it }


    /**
     * Returns the percentage (0-100) of tracked parts that have been stored for offline use.
     */
    fun calculateSavedFieldsPercentage(): Int {
        val fields = collectFields()
        val savedCount = fields.count { it }
        // Integer division rounds down, so 17 of 18 stored gives 1700 / 18 = 94, and 100 is
        // reached only when all 18 flags are true. The list always has 18 entries, so the divisor
        // is never zero.
        return (savedCount * 100) / fields.size
    }

    /**
     * Holds all 18 flags, and the order affects neither result. A newly added flag must also be
     * listed here, or neither method counts it.
     */
    private fun collectFields(): List<Boolean> = listOf(
        parkImagesStored,
        locationCategoriesStored,
        mapStored,
        amenitiesStored,
        thingsToDoStored,
        volunteerOpportunitiesStored,
        visitorCenterStored,
        placesStored,
        campGroundsStored,
        parkEventsStored,
        parkNewsStored,
        syreToImagesStored,
        autoToursAudioStored,
        zendeNixStored,
        toursFirstListingStored,
        toursSecondListingStored,
        arImageAssetsStored,
        roadClosuresStored
    )

}
