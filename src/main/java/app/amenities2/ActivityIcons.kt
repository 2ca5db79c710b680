/*
 * Resolves an activity name to a drawable resource ID in two steps: a fixed table turns the name
 * into a resource name, then Android looks that name up among the app package's drawables. When
 * the first lookup finds nothing, the building icon's name is looked up instead. Callers therefore
 * get a generic icon rather than an unknown name whenever that drawable exists. The table is the
 * only place names are matched, so both getIconResource and any new caller share the same mapping
 * and fallback.
 */
package app.amenities2

import android.content.Context

/**
 * Maps activity names to drawable icon resources.
 */
object ActivityIcons {
    /**
     * Returns the drawable resource ID of the icon for [activityName], or the
     * resource ID of `ic_amenities_building` if no drawable with the mapped
     * name exists.
     */
    fun getIconResource(activityName: String, context: Context): Int {
        // getIdentifier resolves by name at run time and returns 0 when no drawable with that name
        // exists in this package, so a misspelled or removed drawable is only noticed here, never
        // at compile time.
        val identifier = context.resources.getIdentifier(
            iconNameFor(activityName), "drawable",
            context.packageName
        )
        // Zero is the only value treated as not found; any non-zero ID is returned directly
        // without a second lookup.
        return if (identifier == 0) {
            // An empty activity name matches no branch, so iconNameFor falls to else and yields
            // ic_amenities_building; the result of this second lookup is returned as is, with no
            // further check for 0.
            context.resources.getIdentifier(
                iconNameFor(""), "drawable",
                context.packageName
            )
        } else {
            // Example: "Sailing" maps to ic_boating_22, and when that drawable exists its ID is
            // what the caller receives here.
            identifier
        }
    }

    /**
     * Converts an activity name to an icon resource name.
     *
     * @param activityName The name of the activity.
     * @return The resource name for the icon that matches the activity,
     * or `ic_amenities_building` for unknown activities.
     */
    private fun iconNameFor(activityName: String): String {
        // Matching is exact and case-sensitive on the whole string, so "hiking" or "Hiking " falls
        // through to else and gets ic_amenities_building. Many names share one icon: Camping, RV
        // Camping and Group Camping all map to ic_camping_black_22, and Fishing, Fly Fishing,
        // Freshwater Fishing and Saltwater Fishing all map to ic_fishing_22. A new activity needs
        // a branch here naming an existing drawable, because a wrong name compiles fine and only
        // shows up as the fallback icon from getIconResource.
        return when (activityName) {
            "Hiking" -> "ic_hiking_black_22"
            "Horse Trekking" -> "ic_horsetrekking_22"
            "Camping" -> "ic_camping_black_22"
            "Museum Exhibits" -> "ic_museum_exhibits_black_22"
            "RV Camping" -> "ic_camping_black_22"
            "Canoe or Kayak Camping" -> "ic_camping_black_22"
            "Skiing" -> "ic_skiing_black_22"
            "Tubing" -> "ic_tubing_black_22"
            "Freshwater Fishing" -> "ic_fishing_22"
            "Horseback Riding" -> "ic_horseback_riding_black_22"
            "Water Skiing" -> "ic_waterskiing_black_22"
            "Orienteering" -> "ic_compass_and_gps_black_22"
            "Arts and Culture" -> "ic_art_black_22"
            "Hunting" -> "ic_hunting_black_22"
            "Living History" -> "ic_historic_feature_black_22"
            "Saltwater Fishing" -> "ic_fishing_22"
            "Motorized Boating" -> "ic_motorboating_black_22"
            "Historic Weapons Demonstration" -> "ic_living_history_black_22"
            "Gift Shop and Souvenirs" -> "ic_souvenir_shop_black_22"
            "Auto and ATV" -> "ic_auto_and_atv_black_22"
            "Picnicking" -> "ic_food_black_22"
            "Front-Country Hiking" -> "ic_hiking_black_22"
            "Horse Camping (see also camping)" -> ""
            "Car or Front Country Camping" -> "ic_camping_black_22"
            "Hunting and Gathering" -> "ic_hunting_black_22"
            "Junior Ranger Program" -> "ic_junior_ranger_program_black_22"
            "Backcountry Camping" -> "ic_camping_black_22"
            "Sailing" -> "ic_boating_22"
            "Mountain Biking" -> "ic_bicycle_trail_black_22"
            "Cross-Country Skiing" -> "ic_cross_country_ski_trail_black_22"
            "Scenic Driving" -> "ic_auto_and_atv_black_22"
            "Team Sports" -> "ic_team_sports_black_22"
            "Gathering and Foraging" -> "ic_hunting_black_22"
            "Mini-Golfing" -> "ic_food_black_22"
            "Birdwatching" -> "ic_birding_wildlife_viewing_black_22"
            "Reenactments" -> "ic_living_history_black_22"
            "Ice Climbing" -> "ic_climbing_black_22"
            "Compass and GPS" -> "ic_compass_and_gps_black_22"
            "Horse Camping (see also Horse/Stock Use)" -> "ic_camping_black_22"
            "Shopping" -> "ic_shopping_black_22"
            "Canyoneering" -> "ic_canyoneering_black_22"
            "Surfing" -> "ic_surfing_black_22"
            "Playground" -> "ic_playground_black_22"
            "Park Film" -> "ic_park_film_black_22"
            "Mountain Climbing" -> "ic_climbing_black_22"
            "First Person Interpretation" -> "ic_living_history_black_22"
            "Canoeing" -> "ic_paddling_black_22"
            "Swimming" -> "ic_swimming_black_22"
            "Food" -> "ic_food_black_22"
            "Golf" -> "ic_golf_black_22"
            "Stargazing" -> "ic_stargazing_black_22"
            "Snow Tubing" -> "ic_tubing_black_22"
            "Hands-On" -> "ic_hands_on_black_22"
            "Pool Swimming" -> "ic_swimming_black_22"
            "Fly Fishing" -> "ic_fishing_22"
            "Astronomy" -> "ic_astronomy_black_22"
            "Planetarium" -> "ic_astronomy_black_22"
            "Theater" -> "ic_theatre_arts_black_22"
            "Craft Demonstrations" -> "ic_arts_and_culture_black_22"
            "Saltwater Swimming" -> "ic_swimming_black_22"
            "Volunteer Vacation" -> "ic_hands_on_black_22"
            "River Tubing" -> "ic_tubing_black_22"
            "Boat Tour" -> "ic_boating_22"
            "Dog Sledding" -> "ic_dog_sledding_black_22"
            "Group Camping" -> "ic_camping_black_22"
            "Off-Trail Permitted Hiking" -> "ic_hiking_black_22"
            "Snowmobiling" -> "ic_snowmobiling_black_22"
            "Bookstore and Park Store" -> "ic_shopping_black_22"
            "Self-Guided Tours - Walking" -> "ic_guided_tours_black_22"
            "Guided Tours" -> "ic_guided_tours_black_22"
            "Whitewater Rafting" -> "ic_paddling_black_22"
            "Rock Climbing" -> "ic_climbing_black_22"
            "Fishing" -> "ic_fishing_22"
            "Paddling" -> "ic_paddling_black_22"
            "Backcountry Hiking" -> "ic_hiking_black_22"
            "Wildlife Watching" -> "ic_wildlife_watching_black_22"
            "Downhill Skiing" -> "ic_skiing_black_22"
            "Climbing" -> "ic_climbing_black_22"
            "Snorkeling" -> "ic_snorkeling_black_22"
            "Citizen Science" -> "ic_hands_on_black_22"
            "SCUBA Diving" -> "ic_scuba_diving_black_22"
            "Ice Skating" -> "ic_ice_skating_black_22"
            "Snowshoeing" -> "ic_snow_shoeing_black_22"
            "Kayaking" -> "ic_kayaking_black_22"
            "Stand Up Paddleboarding " -> "ic_paddling_black_22"
            "Live Music" -> "ic_arts_and_culture_black_22"
            "ATV Off-Roading" -> "ic_auto_and_atv_black_22"
            "Freshwater Swimming" -> "ic_swimming_black_22"
            "Fixed Wing Flying" -> "ic_flying_black_22"
            "Bus/Shuttle Guided Tour" -> "ic_guided_tours_black_22"
            "Jet Skiing" -> "ic_boating_22"
            "Self-Guided Tours - Auto" -> "ic_guided_tours_black_22"
            "Auto Off-Roading" -> "ic_auto_and_atv_black_22"
            "Boating" -> "ic_boating_22"
            "Geocaching" -> "ic_compass_and_gps_black_22"
            "Golfing" -> "ic_golfing_black_22"
            "Snow Play" -> "ic_snow_play_black_22"
            "Road Biking" -> "ic_bicycle_trail_black_22"
            "Cultural Demonstrations" -> "ic_arts_and_culture_black_22"
            "Biking" -> "ic_bicycle_trail_black_22"
            "Caving" -> "ic_caving_black_22"
            "Arts and Crafts" -> "ic_hands_on_black_22"
            "Dining" -> "ic_food_black_22"
            "Flying" -> "ic_flying_black_22"
            "Helicopter Flying" -> "ic_flying_black_22"
            else -> "ic_amenities_building"
        }
    }
}
