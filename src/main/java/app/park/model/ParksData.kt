package app.park.model

import java.io.Serializable

/**
 * Data class representing the parks data.
 */
data class ParksData(
    var parkCode: String,
    var fullName: String,
) : Serializable
