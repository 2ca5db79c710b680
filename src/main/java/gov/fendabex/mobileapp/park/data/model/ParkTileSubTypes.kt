/*
 * Lists tile subtypes, each one stored and compared as its ordinal.
 */
package gov.fendabex.mobileapp.park.data.model

/**
 * Ordinals follow declaration order, so inserting or reordering entries changes every stored code
 * and tile id after that point.
 */
enum class ParkTileSubTypes {
    ADDRESS_TILE,
    CONTACT_TILE,
    DIRECTIONS_TILE,
    FEES_TILE,
    ENTRANCE_TILE,
    OPERATING_HOURS_TILE,
    WEATHER_TILE,
    WHAT_TO_SEE_TILE,
    AR_EXPERIENCE_TILE,
    AR_WILDLIFE_TILE,
    AR_SCENE_TILE,
    THINGS_TO_DO_TILE,
    WHERE_TO_STAY_TILE,
    TOURS_TILE,
    VISITOR_CENTERS_TILE,
    GEYSER_PREDICTION_TILE,
    AMENITIES_TILE,
    CUSTOM_TILE,
    EVENTS_TILE,
    NEWS_TILE,
    PASSPORT_STAMPS_TILE,
    VOLUNTEER_OPPORTUNITIES_TILE,
    WEBSITE_TILE,
    SAVED_TILE,
    POSTCARD_TILE,
    VISITOR_GUIDE_TILE,
    PETS_TILE,
    HYDROTHERMAL_FEATURE_TILE,
    OPERATING_DATES_TILE,
    FAQ,
    WEB_PAGE,
    WEB_CAMS_TILE,
    ROADS_TILE,
    GTFS_TILE,
    TRAILS_TILE,
    ALL_PLACES_TILE;

    operator fun invoke() = this.ordinal

    companion object {
        /**
         * Returns null for codes outside 0 to 35, e.g. of(36) or of(-1).
         */
        fun of(code: Int) = values().getOrNull(code)
    }
}
