/*
 * Converts amenity label strings into drawable resource IDs by looking up a resource name at
 * runtime with Resources.getIdentifier in the app's own package. iconNameFor holds a fixed table
 * from exact labels to drawable names, with a generic building name for anything unmatched.
 * getAmenityIconRes uses only that table. resolveAmenityIcon first tries a name derived from the
 * label itself or from keywords, then falls back to the table. Nothing is cached, so every call
 * repeats the resource lookup.
 */
package app.amenities2

import android.content.Context
import java.util.Locale

/**
 * Stateless singleton, so its functions can be called from any caller without setup or ordering.
 */
object AmenityIconMapper {

    /**
     * Matching is exact and case-sensitive: "Restroom" gives restrooms_black_22, but "restroom" or
     * "Restroom " with a trailing space falls to else. Many labels share one name; for example,
     * all four pet labels give pets_off_leash_black_22. An empty string also reaches else, which
     * getAmenityIconRes relies on to get its default name.
     */
    private fun iconNameFor(amenity: String): String = when (amenity) {
        "ATM/Cash Machine" -> "atm_black_22"

        "Accessible Sites",
        "Accessible Rooms" -> "wheelchair_accessible_black_22"

        "Ice" -> "ice_black_22"
        "Grill" -> "grill_black_22"

        "Playground" -> "playground_black_22"

        "Aquatic Invasive Species Inspection" ->
            "aquatic_invasive_species_decontamination_station_black_22"

        "Sign Language Interpreter" ->
            "sign_language_interpretation_black_22"

        "Automated External Defibrillator (AED)" ->
            "aed_black_22"

        "Telephone" -> "telephone_black_22"
        "Firewood For Sale/Available" -> "firewood_black_22"
        "Lifejacket Rentals" -> "life_jackets_black_22"

        "Water - Non-Potable" -> "water_hookup_black_22"

        "Dock/Pier" -> "fishing_pier_black_22"
        "Swimming Pool" -> "swimming_black_22"

        "Assistive Listening Systems" ->
            "assistive_listening_systems_black_22"

        "Text Telephone/TTY" ->
            "text_telephone_service_black_22"

        "First Aid Kit Available" -> "first_aid_black_22"

        "Boat Ramp" -> "boat_launch_black_22"
        "Theater/Auditorium" -> "theater_black_22"
        "Airboat Launch" -> "airboat_black_22"

        "Amphitheater" -> "amphitheater_black_22"

        "Pet Waste Disposal" -> "pets_off_leash_black_22"
        "Pet Boarding" -> "pets_off_leash_black_22"
        "Pets Allowed" -> "pets_off_leash_black_22"
        "Pets Off Leash" -> "pets_off_leash_black_22"

        "Food/Drink - Vending Machine/Self Service" ->
            "vending_machine_black_22"

        "Beach/Water Access" -> "beach_access_black_22"

        "Primitive Campsites" -> "campsite_black_22"
        "Campsite" -> "campsite_black_22"
        "Tent Campsites" -> "campsite_black_22"

        "Toilet - Flush" -> "flush_toilets_black_22"
        "Toilet - Vault/Composting" -> "pit_toilet_black_22"

        "Fuel (Diesel)" -> "diesel_black_22"
        "Propane For Sale" -> "propane_black_22"

        "Food/Drink - Cafeteria" -> "food_service_black_22"

        "Information - Maps Available" -> "maps_black_22"

        "Ticket Sales" -> "ticket_sales_black_22"

        "Electric Car Charging Station" ->
            "electric_car_charging_black_22"

        "Wheelchairs Available" -> "wheelchair_accessible_black_22"

        "Fuel (Unleaded)" -> "gas_station_black_22"

        "Trash/Litter Receptacles" -> "litter_receptacle_black_22"

        "Tactile Exhibit" -> "tactile_exhibit_black_22"
        "Historical/Interpretive Information/Exhibits" ->
            "interpretive_exhibit_black_22"

        "Bicycle - Sharing Station" -> "bike_rental_black_22"
        "Bicycle - Rack" -> "bike_rack_black_22"
        "Bicycle - Rental" -> "bike_rental_black_22"

        "Permits Issued" -> "passes_and_fees_black_22"

        "Boat Rental" -> "boating_black_22"

        "Sewer Hookups - Boat/RV" -> "sewer_hookup_black_22"

        "Information - Park Newspaper Available" ->
            "newspaper_black_22"

        "Information Kiosk/Bulletin Board" ->
            "information_kiosk_bulletin_board_black_22"

        "Trailhead/Hiker Register" ->
            "trailhead_information_black_22"

        "Open Captioning" -> "open_captioning_black_22"

        "Ski Rental" -> "downhill_skiing_black_22"

        "Picnic Shelter/Pavilion" -> "picnic_shelter_black_22"
        "Picnic Table" -> "picnic_area_black_22"

        "Restroom - Family" -> "family_restroom_black_22"

        "Fish-Cleaning Station" -> "fish_cleaning_black_22"
        "Fishing Licenses Issued" -> "fishing_license_black_22"

        "Junior Ranger Activity" ->
            "ic_junior_ranger_program_black_22"

        "Electrical Hookup - Boat/RV" ->
            "electrical_hookup_black_22"

        "Showers" -> "showers_black_22"

        "Recycling" -> "recycling_black_22"
        "Propane Recycling" ->
            "propane_bottle_recycling_black_22"

        "Parking - Auto",
        "Parking" -> "ic_parking_black"

        "Food/Drink - Snacks" -> "snack_bar_black_22"

        "Sewage Dump Station - Boat/RV" ->
            "sanitary_disposal_station_black_22"

        "Parking - Bus/RV" -> "rv_campground_black_22"

        "Locker/Storage" -> "lockers_storage_black_22"

        "Baby Changing Station" -> "baby_changing_station_black_22"

        "Restroom - Seasonal" -> "restrooms_black_22"
        "Restroom - Accessible" -> "wheelchair_accessible_black_22"
        "Restroom" -> "restrooms_black_22"

        "Internet/WiFi Available" -> "wifi_black_22"

        "Supplies - Fishing/Boating" -> "supplies_black_22"
        "Supplies - General" -> "supplies_black_22"
        "Supplies - Camping/Outdoor" -> "supplies_black_22"

        "Pet-Friendly" -> "pets_friendly_black_22"

        "Electrical Outlet/Cell Phone Charging" ->
            "electrical_hookup_black_22"

        "Fire Extinguisher" -> "fire_extinguisher_black_22"

        "Gifts/Souvenirs/Books" -> "souvenir_shop_black_22"

        "Hitching Post/Corral" -> "stable_black_22"
        "Trailhead" -> "trailhead_black_22"

        "Cellular Signal" -> "cellular_signal_black_22"

        "Fire Pit" -> "campfire_black_22"

        "First Aid/Medical Care Available" ->
            "first_aid_black_22"

        "Information" -> "information_black_22"

        "Bicycle - Repair" -> "bike_repairs_black_22"

        "Mechanic" -> "mechanic_black_22"

        "Recreational Field" -> "baseball_black_22"

        "Audio Description - Live" ->
            "audio_description_black_22"
        "Audio Description" -> "audio_description_black_22"

        "Bear Canister Purchase/Rental" ->
            "bear_canister_black_22"
        "Bear Spray Purchase/Rental" ->
            "bear_spray_purchase_black_22"

        "Captioned Media" -> "closed_captioning_black_22"

        "Food/Drink - Coffee" -> "coffee_black_22"

        "Assistive Listening Systems - T-Coil Compatible" ->
            "assistive_listening_systems_t_coil_compatible_black_22"

        "Volume-Controlled Telephone" ->
            "volume_control_telephone_black_22"

        "Animal-Safe Food Storage" -> "food_storage_black_22"

        "Elevator" -> "elevator_black_22"

        "Sea Plane Launch" -> "seaplane_black_22"

        "Food/Drink - Bar/Alcohol For Sale" ->
            "alcohol_black_22"
        "Food/Drink - Restaurant/Table Service" ->
            "table_service_black_22"

        "Backcountry Permits" ->
            "backcountry_camping_permit_black_22"

        "Groceries/Convenience Items" -> "store_black_22"

        "Ferry - Passenger" -> "boat_tour_black_22"

        "Junior Ranger Booklet Available" ->
            "junior_ranger_program_black_22"

        "Canoe/Kayak/Small Boat Launch" ->
            "canoe_access_black_22"

        "Bus/Shuttle Stop" -> "bus_stop_black_22"

        "Large Print" -> "large_print_black_22"

        "Kennel" -> "kennel_black_22"

        "Food/Drink - Ice Cream" -> "ice_cream_black_22"

        "Ferry - Vehicle" -> "vehicle_ferry_black_22"

        "Automated Entrance" -> "automated_entrance_black_22"

        "Water - Drinking/Potable" ->
            "drinking_water_black_22"
        "Water - Hookup - Boat/RV" ->
            "water_hookup_black_22"
        "Water - Bottle-Filling Station" ->
            "bottle_filling_station_black_22"

        "Shelter/Cabin" -> "cabin_black_22"

        "Public Transit" -> "bus_stop_black_22"

        "Braille" -> "braille_black_22"

        "Information - Ranger/Staff Member Present" ->
            "ranger_led_events_black_22"

        "Entrance Passes For Sale" ->
            "passes_and_fees_black_22"

        "Scenic View/Photo Spot" ->
            "scenic_viewpoint_black_22"

        "Laundry" -> "laundry_black_22"

        "Parking - Boat Trailer" ->
            "boat_trailer_parking_black_22"

        "Trash Dumpster" -> "trash_dumpster_black_22"

        "Low-Vision Access" -> "low_vision_access_black_22"

        "Benches/Seating" -> "benches_seating_black_22"

        "Wheelchair Accessible" ->
            "wheelchair_accessible_black_22"

        else -> "ic_amenities_building"
    }

    /**
     * getIdentifier returns 0 when the package has no drawable of that name, and takeIf turns that
     * 0 into null so the elvis retries with the else-branch name. For example, "Ice" looks up
     * ice_black_22 and, if that is absent, ic_amenities_building. If both are missing, the result
     * is 0, so callers must handle a zero ID.
     */
    fun getAmenityIconRes(
        amenity: String,
        context: Context
    ): Int = context.resources.getIdentifier(
        iconNameFor(amenity),
        "drawable",
        context.packageName
    ).takeIf { it != 0 } ?: context.resources.getIdentifier(
        iconNameFor(""),
        "drawable",
        context.packageName
    )

    /**
     * Lets a drawable named after the label itself win over the table entry, so adding a resource
     * with the derived name changes the icon without editing the table.
     */
    fun resolveAmenityIcon(amenity: String, context: Context): Int {
        // Locale.ROOT keeps the lowercasing independent of the device language. Only spaces become
        // underscores: "Boat Ramp" becomes boat_ramp, but "ATM/Cash Machine" becomes
        // atm/cash_machine. A resource file name can't contain "/", "(" or "-", so labels with
        // those characters never match here and go to the table.
        val normalized = amenity
            .lowercase(Locale.ROOT)
            .replace(" ", "_")

        // Keyword matches replace the derived name; "winter" wins over
        // "information", which wins over "souvenirs".
        val iconName = when {
            // contains matches substrings, so "Information - Maps Available" lands in the
            // "information" branch and first tries information_available. It only reaches
            // maps_black_22 through the table if that drawable is missing.
            amenity.contains("winter", ignoreCase = true) ->
                "winter_recreation"

            amenity.contains("information", ignoreCase = true) ->
                "information_available"

            // "Gifts/Souvenirs/Books" matches here and looks up the name exactly as spelled. If no
            // such drawable exists, the table yields souvenir_shop_black_22.
            amenity.contains("souvenirs", ignoreCase = true) ->
                "souvneirs"

            else -> normalized
        }

        // A result of 0 means no drawable with this derived or keyword name exists in the app
        // package.
        val resId = context.resources.getIdentifier(
            iconName,
            "drawable",
            context.packageName
        )

        // The fallback passes the original label, not the normalized one, because the table needs
        // the exact text. Unlike getAmenityIconRes there is no second retry: a known label whose
        // table drawable is missing returns 0 instead of the building icon.
        return resId.takeIf { it != 0 }
            ?: context.resources.getIdentifier(
                iconNameFor(amenity),
                "drawable",
                context.packageName
            )
    }
}
