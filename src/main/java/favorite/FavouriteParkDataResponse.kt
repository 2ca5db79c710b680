/*
 * Serializable record of a favourite park: its code and name, per-category notification switches,
 * optional last-update times and an optional selected flag. Equality, hashing and the string form
 * are written out by hand over all nine fields, private ones included. Two instances therefore
 * match only when every field matches.
 */
package favorite

import java.io.Serializable

class FavouriteParkDataResponse(
    val parkCode: String,
    val parkName: String,
    var alertsNotificationsOn: Boolean,
    var newsNotificationsOn: Boolean,
    private val eventsNotificationsOn: Boolean,
    private val alertsUpdatedTime: String?,
    private val newsUpdatedTime: String?,
    private val eventsUpdatedTime: String?,
    var selected: Boolean?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        // Identity is checked first. Nullable fields are compared with Kotlin's ==, so two nulls
        // are equal and null never equals a value.
        if (this === other) return true
        if (other !is FavouriteParkDataResponse) return false

        if (parkCode != other.parkCode) return false
        if (parkName != other.parkName) return false
        if (alertsNotificationsOn != other.alertsNotificationsOn) return false
        if (newsNotificationsOn != other.newsNotificationsOn) return false
        if (eventsNotificationsOn != other.eventsNotificationsOn) return false
        if (alertsUpdatedTime != other.alertsUpdatedTime) return false
        if (newsUpdatedTime != other.newsUpdatedTime) return false
        if (eventsUpdatedTime != other.eventsUpdatedTime) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash over the same fields that equals compares, so equal objects
        // get equal hashes. Each null field adds 0 before the next multiply.
        // alertsNotificationsOn, newsNotificationsOn and selected are var and are hashed. Changing
        // one on an instance held in a HashSet, or used as a HashMap key, changes its hash, and
        // lookups will miss it.
        var result = parkCode.hashCode()
        result = 31 * result + parkName.hashCode()
        result = 31 * result + alertsNotificationsOn.hashCode()
        result = 31 * result + newsNotificationsOn.hashCode()
        result = 31 * result + eventsNotificationsOn.hashCode()
        result = 31 * result + (alertsUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (newsUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (eventsUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FavouriteParkDataResponse(parkCode=$parkCode, parkName=$parkName, " +
                "alertsNotificationsOn=$alertsNotificationsOn, newsNotificationsOn=$newsNotificationsOn, " +
                "eventsNotificationsOn=$eventsNotificationsOn, alertsUpdatedTime=$alertsUpdatedTime, " +
                "newsUpdatedTime=$newsUpdatedTime, eventsUpdatedTime=$eventsUpdatedTime, selected=$selected)"
    }
}
