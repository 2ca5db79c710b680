/*
 * Describes a recent search by id, title, type and park code, and implements Serializable. Its
 * type enum groups place kinds, category kinds prefixed with CATEGORY_, and item kinds whose names
 * match the tail of ParkItem's CategoryType. fromName turns a stored name back into a constant.
 */
package app.park.items

import java.io.Serializable

data class RecentEntity(
    override val id : String,
    override val title : String,
    override val type : RecentEntityType,
    override val parkCode : String
) : RecentSearch, Serializable {

    /**
     * Types of entities that can appear as recent searches.
     */
    enum class RecentEntityType : Serializable {
        // places
        PLACE,
        VISITOR_CENTER,
        TRAIL,
        CAMPGROUND,
        THINGS_TO_DO,
        AR,
        TOUR,
        EVENT,
        // categories
        CATEGORY_THINGS_TO_DO,
        CATEGORY_AMENITIES,
        CATEGORY_TOUR,
        CATEGORY_SELF_GUIDED_TOUR,
        CATEGORY_PASSPORT_STAMP,
        CATEGORY_LOCATION_CATEGORY,
        CATEGORY_VISITOR_CENTER,
        CATEGORY_EVENTS,
        CATEGORY_TRANSPORT,
        CATEGORY_TRAILS,
        CATEGORY_GEYSER,
        // items
        SAVED,
        WEATHER,
        WEBSITE,
        MAP,
        ALERT,
        CALENDAR,
        FEE,
        NEWS,
        CONTACT,
        VOLUNTEER,
        OPERATING_HOURS,
        ADDRESS,
        POSTCARD;

        companion object {
            /**
             * Return the enum for a given name or null if not known
             */
            fun fromName(name: String): RecentEntityType? {
                // Compares each constant's exact, case-sensitive name in turn. For example,
                // fromName("TRAIL") gives TRAIL, while "trail" or an unknown name gives null
                // rather than the exception valueOf would throw.
                return values().firstOrNull { it.name == name }
            }
        }
    }
}
