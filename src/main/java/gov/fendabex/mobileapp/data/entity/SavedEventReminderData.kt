/*
 * Holds the data Gson reads or writes for a saved event reminder, and derives an integer
 * notification id from the saved event's id.
 */
package gov.fendabex.mobileapp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Data class holding event reminder information
 */
data class SavedEventReminderData(
    @SerializedName("savedEventId")
    val savedEventId: String,
    
    @SerializedName("eventId")
    val eventId: String,
    
    @SerializedName("eventStartTime")
    val eventStartTime: Long,
    
    @SerializedName("eventDate")
    val eventDate: Long?,
    
    @SerializedName("title")
    val title: String,
    
    @SerializedName("body")
    val body: String
) {
    /**
     * Computed again on each read from the string's hash, so the same savedEventId always yields
     * the same id.
     */
    val notificationId: Int
        get() = savedEventId.hashCode()
}
