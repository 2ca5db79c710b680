package gov.fendabex.mobileapp.park.data

/**
 * Interface for saving and reading park download prompt times
 */
interface ParkNearbyRepository {

    /**
     * @return true if the user should be prompted to download the park to offline
     */
    fun hasToShowPrompt(parkCode: String): Boolean

    /**
     * Update last time prompted with a time
     */
    fun updatePromptTime(parkCode: String)
}
