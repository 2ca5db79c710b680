/*
 * Looks up a drawable for a feature name by running both the name and each enum entry's raw slug
 * through the same slugify function, then matching the results in a map built once when the object
 * is first used. Because both sides are normalized, raw slugs may use slashes, hyphens or spaces
 * interchangeably, and the input's casing, padding and punctuation do not matter. Names whose key
 * matches no entry fall back to the marker drawable.
 */
package app.trail.details

import androidx.annotation.DrawableRes
import gov.fendabex.mobileapp.R

object FeatureIconMapper {

    /**
     * Maps trail feature names to local drawable icons, falling back to a marker icon.
     */
    fun iconResFor(name: String): Int {
        // "  Visitor Center " becomes "visitor_center", which matches the VISITOR_CENTER entry.
        val key = slugify(name)
        // Names with extra characters miss: "Visitor's Center" becomes "visitor_s_center" and gets
        // the marker icon.
        return iconsByName[key] ?: R.drawable.noun_marker_3412277
    }

    /**
     * Keys are the normalized slugs and values are the drawables; if two entries ever normalized
     * to the same slug, associate would keep the later entry's icon.
     */
    private val iconsByName: Map<String, Int> =
        FeatureKind.entries.associate { it.slug to it.iconRes }

    /**
     * Produces lowercase runs of a-z and 0-9 joined by single underscores, with no leading or
     * trailing separator.
     */
    private fun slugify(value: String): String {
        // Examples:
        // "Birding/Wildlife Viewing" -> "birding_wildlife_viewing"
        // "Book and Souvenir Shop"   -> "book_and_souvenir_shop"
        val s = value.trim().lowercase()
        // Any run of other characters, including spaces, underscores, apostrophes and accented
        // letters, becomes a hyphen, then repeated hyphens are merged and edge hyphens removed: "
        // Pub -- Walk! " goes "pub----walk-", then "pub-walk-", then "pub-walk", and "café" ends
        // as "caf".
        val replaced = s
            .replace("/", "-")
            .replace(Regex("[^a-z0-9-]+"), "-")
            .replace(Regex("-+"), "-")
            .trim('-')
        // Hyphens become underscores only at the end, so the regexes above need to handle just one
        // separator; "pub-walk" ends as "pub_walk".
        return replaced.replace("-", "_")
    }

    /**
     * Trail feature types and their drawable icons.
     */
    private enum class FeatureKind(
        private val rawSlug: String,
        @DrawableRes val iconRes: Int,
    ) {
        /**
         * Adding a feature means adding an entry whose raw slug normalizes to the same key as the
         * incoming name; declaration order only matters if two slugs collide.
         */
        AMPHITHEATER("amphitheater", R.drawable.noun_amphitheater_1631291),
        BEACH_ACCESS("beach-access", R.drawable.noun_beach_access_1631303),
        /**
         * The slash here is harmless: this raw slug and "Birding/Wildlife Viewing" both normalize
         * to "birding_wildlife_viewing".
         */
        BIRDING_WILDLIFE_VIEWING("birding/wildlife-viewing", R.drawable.noun_birding_wildlife_viewing_1631344),
        BOAT_LAUNCH("boat-launch", R.drawable.noun_boat_launch_1631320),
        BOOK_AND_SOUVENIR_SHOP("book-and-souvenir-shop", R.drawable.noun_book_and_souvenir_shop_1631299),
        BRIDGE("bridge", R.drawable.noun_bridge_1631316),
        BUS_STOP("bus-stop", R.drawable.noun_bus_stop_1631276),
        CABIN("cabin", R.drawable.noun_cabin_1631286),
        CAMPGROUND("campground", R.drawable.noun_campground_1631288),
        CAMPSITE("campsite", R.drawable.noun_campsite_206399),
        CANNON("cannon", R.drawable.noun_cannon_1631353),
        CHAPEL("chapel", R.drawable.noun_chapel_1631308),
        COMMUNITY_GARDEN("community-garden", R.drawable.noun_community_garden_1631296),
        CUSTOMS("customs", R.drawable.noun_customs_1631298),
        DRINKING_WATER("drinking-water", R.drawable.noun_drinking_water_1631357),
        DOT("dot", R.drawable.noun_dot_1631295),
        DRIVING_TOUR("driving-tour", R.drawable.noun_driving_tour_1631359),
        ENTRANCE("entrance", R.drawable.noun_entrance_1631349),
        ENTRANCE_STATION("entrance-station", R.drawable.noun_entrance_station_1631364),
        EXERCISE_FITNESS("exercise-fitness", R.drawable.noun_exercise_fitness_1631339),
        FIREWOOD("firewood", R.drawable.noun_firewood_1631313),
        FOOD_CACHE("food-cache", R.drawable.noun_food_cache_1631343),
        GAS_STATION("gas-station", R.drawable.noun_gas_station_1631272),
        HISTORIC_FEATURE("historic-feature", R.drawable.noun_historic_feature_1631355),
        HORSEBACK_RIDING("horseback-riding", R.drawable.noun_horseback_riding_1631351),
        ICE("ice", R.drawable.noun_ice_1631331),
        INFORMATION("information", R.drawable.noun_information_1631350),
        INTERPRETIVE_EXHIBIT("interpretive-exhibit", R.drawable.noun_interpretive_exhibit_1631312),
        LAUNDRY("laundry", R.drawable.noun_laundry_1631332),
        LIGHTHOUSE("lighthouse", R.drawable.noun_lighthouse_1631360),
        LITTER_RECEPTACLE("litter-receptacle", R.drawable.noun_litter_receptacle_1631363),
        LODGING("lodging", R.drawable.noun_lodging_1631310),
        LOOKOUT_TOWER("lookout-tower", R.drawable.noun_lookout_tower_1631347),
        MARINA("marina", R.drawable.noun_marina_1631280),
        MONUMENT("monument", R.drawable.noun_monument_1631366),
        MUSEUM("museum", R.drawable.noun_museum_1631275),
        PARKING("parking", R.drawable.noun_parking_1631354),
        PICNIC_AREA("picnic-area", R.drawable.noun_picnic_area_1631282),
        PIT_TOILET("pit-toilet", R.drawable.noun_pit_toilet_1631309),
        PLAYGROUND("playground", R.drawable.noun_playground_1631277),
        POINT_OF_INTEREST("point-of-interest", R.drawable.noun_point_of_interest_1631326),
        QUIET("quiet", R.drawable.noun_quiet_1631315),
        RANGER_STATION("ranger-station", R.drawable.noun_ranger_station_1631342),
        RECYCLING("recycling", R.drawable.noun_recycling_1631278),
        RESERVATIONS("reservations", R.drawable.noun_reservations_1631362),
        RV_CAMPGROUND("rv-campground", R.drawable.noun_rv_campground_1631322),
        VISITOR_CENTER("visitor-center", R.drawable.noun_visitor_center_1631273),
        RESTROOMS("restrooms", R.drawable.noun_restrooms_1631333),
        SANITARY_DISPOSAL_STATION("sanitary-disposal-station", R.drawable.noun_sanitary_disposal_station_1631334),
        SAILING("sailing", R.drawable.noun_sailing_1631330),
        SCENIC_VIEWPOINT("scenic-viewpoint", R.drawable.noun_scenic_viewpoint_1631338),
        SHIPWRECK("shipwreck", R.drawable.noun_shipwreck_1631361),
        SHOWERS("showers", R.drawable.noun_showers_1631317),
        SHELTER("shelter", R.drawable.noun_shelter_1631307),
        SIGN("sign", R.drawable.noun_sign_1631323),
        SPRING("spring", R.drawable.noun_spring_1631281),
        STATUE("statue", R.drawable.noun_statue_1631289),
        STORE("store", R.drawable.noun_store_1631324),
        SWIMMING("swimming", R.drawable.noun_swimming_1631365),
        TELEPHONE("telephone", R.drawable.noun_telephone_1631287),
        TRAILHEAD("trailhead", R.drawable.noun_trailhead_1631294),
        TRASH_DUMPSTER("trash-dumpster", R.drawable.noun_trash_dumpster_1631314),
        VEHICLE_FERRY("vehicle-ferry", R.drawable.noun_vehicle_ferry_1631304),
        WATERFALL("waterfall", R.drawable.noun_waterfall_1631283),
        WALKING("walking", R.drawable.noun_walking_1631318),
        WHEELCHAIR_ACCESSIBLE("wheelchair-accessible", R.drawable.noun_wheelchair_accessible_195510),
        WILDERNESS("wilderness", R.drawable.noun_wilderness_1631290),

        /**
         * Entries from here on are looked up exactly like those above; near-duplicates such as
         * BIRDING and RESTROOM stay separate because their slugs differ from
         * BIRDING_WILDLIFE_VIEWING and RESTROOMS.
         */
        BACKPACKING("backpacking", R.drawable.noun_backpacking_21077),
        BEACH("beach", R.drawable.noun_beach_7736),
        BENCHES_SEATING("benches-seating", R.drawable.noun_benches_seating_5330106),
        BIRDING("birding", R.drawable.noun_birding_529182),
        BUS_SHUTTLE_STOP("bus-shuttle-stop", R.drawable.noun_bus_shuttle_stop_1683723),
        CANYON("canyon", R.drawable.noun_canyon_7585098),
        CAVE("cave", R.drawable.noun_cave_20651),
        CITY_WALK("city-walk", R.drawable.noun_city_walk_7596236),
        EVENT("event", R.drawable.noun_event_3127240),
        FISHING("fishing", R.drawable.noun_fishing_2417265),
        FOREST("forest", R.drawable.noun_forest_5242),
        HIKING("hiking", R.drawable.noun_hiking_2017245),
        HISTORIC_SITE("historic-site", R.drawable.noun_historic_site_3107839),
        HOT_SPRINGS("hot-springs", R.drawable.noun_hot_springs_5207049),
        INTERPRETIVE_SIGN("interpretive-sign", R.drawable.noun_interpretive_sign_2019607),
        LAKE("lake", R.drawable.noun_lake_1231303),
        PUB_WALK("pub-walk", R.drawable.noun_pub_walk_7431868),
        RAILS_TRAILS("rails-trails", R.drawable.noun_rails_trails_4298142),
        RESTROOM("restroom", R.drawable.noun_restroom_3567037),
        RIVER("river", R.drawable.noun_river_2434347),
        ROCK_CLIMBING("rock-climbing", R.drawable.noun_rock_climbing_571785),
        ROCK_FEATURE("rock-feature", R.drawable.noun_rock_feature_5274129),
        SCENIC_VIEW("scenic-view", R.drawable.noun_scenic_view_5908668),
        SNOWSHOEING("snowshoeing", R.drawable.noun_snowshoeing_7425345),
        VIEWS("views", R.drawable.noun_views_28117),
        WILDFLOWERS("wildflowers", R.drawable.noun_wildflowers_2777746),
        WILDLIFE("wildlife", R.drawable.noun_wildlife_27997);

        /**
         * This is computed on every access rather than stored, so it calls slugify each time;
         * iconsByName reads it once per entry when the map is built.
         */
        val slug: String
            get() = slugify(rawSlug)
    }
}
