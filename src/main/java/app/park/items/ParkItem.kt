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
        val places: List<Place2>,
        val foundDirectly:Boolean
    ) : ParkItem {
        /**
         * The search sources build categories under their own argument names; each form below
         * takes the constructor's arguments in the same order.
         */
        companion object {
            @JvmName("ofCategoryId")
            operator fun invoke(id: String, categoryId: String, title: String, footerText: String, imageResource: BackgroundResource?, categoryType: CategoryType2, itemCount: Int, items: List<Place2>, isKeywordMatch: Boolean) =
                Category(id, categoryId, title, footerText, imageResource, categoryType, itemCount, items, isKeywordMatch)
            @JvmName("ofSubTitle")
            operator fun invoke(uid: String, id: String, title: String, subTitle: String, background: BackgroundResource?, categoryType: CategoryType2, results: List<Place2>, amounts: Int, isCompassLabeled: Boolean) =
                Category(uid, id, title, subTitle, background, categoryType, amounts, results, isCompassLabeled)
        }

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
    data class Place2(
        override val id: String,
        override val title: String,
        override val description: String,
        val icon: BackgroundResource?,
        val imageBackgroundResource: BackgroundResource.Image?,
        val placeType: PlaceType,
        val parkCode: String?,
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
