package gov.fendabex.mobileapp.auto.data.model

/**
 * The user's last known location for the car media service, or that none is available.
 */
sealed class LocationStatus {
    data class Present(
        val latitude: Double,
        val longitude: Double,
    ) : LocationStatus()

    data object Unavailable : LocationStatus()
}
