package gov.fendabex.mobileapp.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class for caching park data
 */
@Entity(tableName = "park_cache")
data class ParkCacheEntity(
    @PrimaryKey
    val parkCode: String,
    val lastModifiedTimestamp: Long,
    val placesStored: Boolean = false,
    val campgroundsStored: Boolean = false,
    val thingsToDoStored: Boolean = false,
    val visitorCentersStored: Boolean = false,
    val locationCategoriesStored: Boolean = false,
    val amenitiesStored: Boolean = false,
    val parkStored: Boolean = false,
    val passportStampStored: Boolean = false,
    val tourStored: Boolean = false,
    val volunteerOpportunitiesStored: Boolean = false,
    val entranceStored: Boolean = false,
    val webcamStored: Boolean = false,
    val eventsStored: Boolean = false,
    val gftsStored: Boolean = false,
    val trailsStored: Boolean = false
)
