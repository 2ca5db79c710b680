package app.park.items

import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * A park item with an id, a title and a description.
 */
sealed interface ParkItem {
    /**
     * Sealed, so Category and Place are the only implementations and a when over ParkItem needs no
     * else branch.
     */
    val id: String
    val title: String
    val description: String

    /**
     * Park category with associated places.
     */
    data class Category(
        val uid: String,
        override val id: String,
        override val title: String,
        override val description: String,
        val icon: BackgroundResource?,
        val type: CategoryType2,
        val size: Int,
        val places: List<Place>,
        val foundDirectly:Boolean
    ) : ParkItem {
        /**
         * Constants from SAVED to POSTCARD carry the same names as the item constants of
         * RecentEntityType, so renaming one side breaks any lookup by name between them.
         */
        enum class CategoryType2 {
            PASSPORT_STAMP,
            TOUR,
            SELF_GUIDED_TOUR,
            VISITOR_CENTER,
            EVENTS,
            TRANSPORT,
            TRAILS,
            GEYSER,
            AMENITIES,
            AR,
            THINGS_TO_DO,
            LOCATION_CATEGORY,
            DESCRIPTION,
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
        }
    }

    /**
     * Place of a park category.
     */
    data class Place(
        override val id: String,
        override val title: String,
        override val description: String,
        val icon: BackgroundResource?,
        val image: BackgroundResource.Image?,
        val type: PlaceType,
        val categoryId: String?,
        val latitude: Double?,
        val longitude: Double?
    ) : ParkItem {
        /**
         * Every constant here also exists under the same name in RecentEntityType.
         */
        enum class PlaceType {
            PLACE,
            VISITOR_CENTER,
            TRAIL,
            CAMPGROUND,
            AR,
            THINGS_TO_DO,
            TOUR,
            EVENT
        }
    }
}
