/*
 * Models the two kinds of park item a search can return: a category that carries its own list of
 * places and a single place, both exposing the id, title and description of ParkItem. The
 * category's companion offers several factory forms with different argument names, and each one
 * ends at the same primary constructor. CategoryType2 repeats most category constants under
 * another name.
 */
package app.park.items

import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * A park item with an id, a title and a description.
 */
sealed interface ParkItem {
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
        val type: CategoryType,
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
            operator fun invoke(id: String, categoryId: String, title: String, footerText: String, imageResource: BackgroundResource?, categoryType: CategoryType, itemCount: Int, items: List<Place2>, isKeywordMatch: Boolean) =
                Category(id, categoryId, title, footerText, imageResource, categoryType, itemCount, items, isKeywordMatch)
            /**
             * This form takes the list before the count: results becomes places and amounts
             * becomes size. Positional callers must follow this order, not the constructor's.
             */
            @JvmName("ofSubTitle")
            operator fun invoke(uid: String, id: String, title: String, subTitle: String, background: BackgroundResource?, categoryType: CategoryType, results: List<Place2>, amounts: Int, isCompassLabeled: Boolean) =
                Category(uid, id, title, subTitle, background, categoryType, amounts, results, isCompassLabeled)
            /**
             * A null places list is stored as an empty list, so the built category never has a
             * null places list; locationCount is kept as size apart from the list's length.
             */
            @JvmName("ofInternalId")
            operator fun invoke(id: String, internalId: String, name: String, description: String, image: BackgroundResource?, category: CategoryType, locationCount: Int, places: List<Place2>?, isCategory: Boolean) =
                Category(id, internalId, name, description, image, category, locationCount, places.orEmpty(), isCategory)
            /**
             * A null searchItems list becomes an empty list, as above; the first argument becomes
             * uid and parentId becomes id.
             */
            @JvmName("ofParentId")
            operator fun invoke(id: String, parentId: String, title: String, subtitle: String, icon: BackgroundResource?, categoryType: CategoryType, searchItems: List<Place2>?, size: Int, keepExpanded: Boolean) =
                Category(id, parentId, title, subtitle, icon, categoryType, size, searchItems.orEmpty(), keepExpanded)
            /**
             * Here the nullable icon text becomes the description, or an empty string when it is
             * null, and searchScore is stored as size.
             */
            @JvmName("ofAmenity")
            operator fun invoke(amenity: String, id: String, title: String, icon: String?, imageBackground: BackgroundResource?, categoryType: CategoryType, searchScore: Int, items: List<Place2>, showMarker: Boolean) =
                Category(amenity, id, title, icon.orEmpty(), imageBackground, categoryType, searchScore, items, showMarker)
        }

        /** The constants under the name some search sources use. */
        object CategoryType2 {
            /**
             * Each alias is the same enum instance as its CategoryType constant, so == between the
             * two holds. SAVED, MAP, FEE and CONTACT have no alias here.
             */
            val PASSPORT_STAMP = CategoryType.PASSPORT_STAMP
            val TOUR = CategoryType.TOUR
            val SELF_GUIDED_TOUR = CategoryType.SELF_GUIDED_TOUR
            val VISITOR_CENTER = CategoryType.VISITOR_CENTER
            val EVENTS = CategoryType.EVENTS
            val TRANSPORT = CategoryType.TRANSPORT
            val TRAILS = CategoryType.TRAILS
            val GEYSER = CategoryType.GEYSER
            val AMENITIES = CategoryType.AMENITIES
            val AR = CategoryType.AR
            val THINGS_TO_DO = CategoryType.THINGS_TO_DO
            val LOCATION_CATEGORY = CategoryType.LOCATION_CATEGORY
            val DESCRIPTION = CategoryType.DESCRIPTION
            val WEATHER = CategoryType.WEATHER
            val WEBSITE = CategoryType.WEBSITE
            val ALERT = CategoryType.ALERT
            val CALENDAR = CategoryType.CALENDAR
            val NEWS = CategoryType.NEWS
            val VOLUNTEER = CategoryType.VOLUNTEER
            val OPERATING_HOURS = CategoryType.OPERATING_HOURS
            val ADDRESS = CategoryType.ADDRESS
            val POSTCARD = CategoryType.POSTCARD
        }

        enum class CategoryType {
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
        val parkCode: String? = null,
        val latitude: Double?,
        val longitude: Double?,
        /** The category the search matched this place under (e.g. "title_category_id"), if any. */
        val categoryId: String? = null
    ) : ParkItem {
        /**
         * These constant names match the place group of RecentEntityType, in a different order.
         * Because latitude and longitude follow the defaulted parkCode without defaults, callers
         * that omit parkCode must pass the later arguments by name.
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
