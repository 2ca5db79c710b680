/*
 * Turns recent-search records, park categories and places into RecentEntity values, keeping the id
 * and park code and translating each source type constant into a RecentEntityType. Category and
 * place titles go through HtmlCompat, which strips markup and decodes entities before the title is
 * stored. The two type mappings share some names but not always their targets, so the same word
 * can land on different RecentEntityType constants depending on the source.
 */
package app.mapper2

import androidx.core.text.HtmlCompat
import app.park.items.ParkItem.Category
import app.park.items.ParkItem.Category.CategoryType
import app.park.items.ParkItem.Place2 as Place
import app.park.items.ParkItem.Place2.PlaceType
import app.park.items.RecentEntity
import app.park.items.RecentEntity.RecentEntityType
import app.park.items.RecentSearch

class ModelMapper {

    /**
     * Copies the four fields across unchanged, with no title cleanup, unlike the two from methods.
     */
    fun toSummary(model: RecentSearch) = RecentEntity(
        id = model.id,
        title = model.title,
        type = model.type,
        parkCode = model.parkCode
    )

    /**
     * Throws IllegalStateException for DESCRIPTION, so callers must filter those categories out
     * first. Example title: "Old Faithful &amp; <b>Geyser</b>" becomes "Old Faithful & Geyser".
     */
    fun fromCategory(parkCode: String, category: Category): RecentSearch = RecentEntity(
        id = category.id,
        title = HtmlCompat.fromHtml(category.title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null).toString(),
        parkCode = parkCode,
        type = when (category.type) {
            CategoryType.DESCRIPTION -> error("Category type DESCRIPTION is not supported")

            CategoryType.AR -> RecentEntityType.AR
            CategoryType.SAVED -> RecentEntityType.SAVED
            CategoryType.WEATHER -> RecentEntityType.WEATHER
            CategoryType.WEBSITE -> RecentEntityType.WEBSITE
            CategoryType.MAP -> RecentEntityType.MAP
            CategoryType.ALERT -> RecentEntityType.ALERT
            CategoryType.CALENDAR -> RecentEntityType.CALENDAR
            CategoryType.FEE -> RecentEntityType.FEE
            CategoryType.NEWS -> RecentEntityType.NEWS
            CategoryType.CONTACT -> RecentEntityType.CONTACT
            CategoryType.VOLUNTEER -> RecentEntityType.VOLUNTEER
            CategoryType.OPERATING_HOURS -> RecentEntityType.OPERATING_HOURS
            CategoryType.ADDRESS -> RecentEntityType.ADDRESS
            CategoryType.POSTCARD -> RecentEntityType.POSTCARD

            // From here on, categories map to CATEGORY_-prefixed constants, so a THINGS_TO_DO
            // category lands on CATEGORY_THINGS_TO_DO rather than the THINGS_TO_DO used for
            // places.
            CategoryType.GEYSER -> RecentEntityType.CATEGORY_GEYSER
            CategoryType.TRAILS -> RecentEntityType.CATEGORY_TRAILS
            CategoryType.TRANSPORT -> RecentEntityType.CATEGORY_TRANSPORT
            CategoryType.EVENTS -> RecentEntityType.CATEGORY_EVENTS
            CategoryType.VISITOR_CENTER -> RecentEntityType.CATEGORY_VISITOR_CENTER
            CategoryType.SELF_GUIDED_TOUR -> RecentEntityType.CATEGORY_SELF_GUIDED_TOUR

            CategoryType.PASSPORT_STAMP -> RecentEntityType.CATEGORY_PASSPORT_STAMP
            CategoryType.TOUR -> RecentEntityType.CATEGORY_TOUR
            CategoryType.AMENITIES -> RecentEntityType.CATEGORY_AMENITIES
            CategoryType.THINGS_TO_DO -> RecentEntityType.CATEGORY_THINGS_TO_DO
            CategoryType.LOCATION_CATEGORY -> RecentEntityType.CATEGORY_LOCATION_CATEGORY
        }
    )

    fun fromPlace(parkCode: String, place: Place): RecentSearch = RecentEntity(
        id = place.id,
        title = HtmlCompat.fromHtml(place.title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null).toString(),
        parkCode = parkCode,
        type = when (place.placeType) {
            // There is no else branch, so adding a PlaceType constant will not compile until it is
            // mapped here. AR is the one name shared with categories that maps to the same
            // RecentEntityType from both sources.
            PlaceType.PLACE -> RecentEntityType.PLACE
            PlaceType.VISITOR_CENTER -> RecentEntityType.VISITOR_CENTER
            PlaceType.TRAIL -> RecentEntityType.TRAIL
            PlaceType.CAMPGROUND -> RecentEntityType.CAMPGROUND
            PlaceType.THINGS_TO_DO -> RecentEntityType.THINGS_TO_DO
            PlaceType.AR -> RecentEntityType.AR
            PlaceType.TOUR -> RecentEntityType.TOUR
            PlaceType.EVENT -> RecentEntityType.EVENT
        }
    )
}
