/*
 * Turns a pin type and its display state into an icon name, and icon names into drawable resource
 * ids. iconName builds a name from parts, selectedIconName picks the name for a selected pin by
 * type, iconSets groups four names per type, and iconMap resolves a name to a drawable. The parts
 * are linked only by string matching: a built name resolves only if the exact same string is a key
 * in iconMap, and a HashMap lookup of any other name gives null. The object keeps no mutable
 * state, and iconMap is built once on first use.
 */
package app.map.pins

import gov.fendabex.mobileapp.R

import app.map5.MapPin

object PinIconProvider {
    /**
     * Computed when the object is initialized; with iconName's defaults hasAr=false,
     * favorite=false and active=false, this evaluates to icon-place-small-disable.
     */
    val defaultIconName = iconName(
        pintType = MapPin.PinType.PLACE,
        size = PinSize.SMALL
    )

    /**
     * Each value becomes the size segment of a name in iconName: small, medium or selected.
     */
    enum class PinSize {
        SMALL, MEDIUM, SELECTED
    }

    // Drawable resources keyed by icon name.
    val iconMap: HashMap<String, Int> by lazy {
        // Several names share one drawable: the what_to_see small, medium and selected names reuse
        // the place drawables, where_to_stay and trailhead small reuse the campground small one,
        // icon-event-medium reuses the event small one, and every -disable name points at the
        // what_to_see medium disable drawable.
        hashMapOf(
            "icon-park-small" to R.drawable.icon_park_small,
            "icon-park-medium" to R.drawable.icon_park_medium,
            "icon-park-selected" to R.drawable.icon_park_selected,
            "icon-park-medium-favorite" to R.drawable.icon_park_medium_favorite,
            "icon-park-selected-favorite" to R.drawable.icon_park_selected_favorite,
            "icon-place-small" to R.drawable.icon_place_small,
            "icon-place-medium" to R.drawable.icon_place_medium,
            "icon-place-selected" to R.drawable.icon_place_selected,
            "icon-place-medium-favorite" to R.drawable.icon_place_medium_favorite,
            "icon-place-selected-favorite" to R.drawable.icon_place_selected_favorite,
            "icon-what_to_see-small" to R.drawable.icon_place_small,
            "icon-what_to_see-medium" to R.drawable.icon_place_medium,
            "icon-what_to_see-selected" to R.drawable.icon_place_selected,
            "icon-what_to_see-medium-disable" to R.drawable.icon_what_to_see_medium_disable,
            "icon-what_to_see-medium-favorite" to R.drawable.icon_place_medium_favorite,
            "icon-what_to_see-selected-favorite" to R.drawable.icon_place_selected_favorite,
            "icon-campground-small" to R.drawable.icon_campground_small,
            "icon-campground-medium" to R.drawable.icon_campground_medium,
            "icon-campground-selected" to R.drawable.icon_campground_selected,
            "icon-campground-medium-favorite" to R.drawable.icon_campground_medium_favorite,
            "icon-campground-medium-disable" to R.drawable.icon_what_to_see_medium_disable,
            "icon-campground-selected-favorite" to R.drawable.icon_campground_selected_favorite,
            "icon-event-small" to R.drawable.icon_event_small,
            "icon-event-medium" to R.drawable.icon_event_small,
            "icon-event-selected" to R.drawable.icon_event_selected,
            "icon-where_to_stay-small" to R.drawable.icon_campground_small,
            "icon-where_to_stay-medium" to R.drawable.icon_where_to_stay_medium_ar,
            "icon-where_to_stay-medium-disable" to R.drawable.icon_what_to_see_medium_disable,
            "icon-where_to_stay-selected" to R.drawable.icon_where_to_stay_selected_ar,
            "icon-where_to_stay-medium-favorite" to R.drawable.icon_campground_medium_favorite,
            "icon-where_to_stay-selected-favorite" to R.drawable.icon_campground_selected_favorite,
            "icon-trailhead-small" to R.drawable.icon_campground_small,
            "icon-trailhead-medium" to R.drawable.icon_trailhead_medium,
            "icon-trailhead-selected" to R.drawable.icon_trailhead_selected,
            "icon-trailhead-medium-favorite" to R.drawable.icon_trailhead_medium_favorite,
            "icon-trailhead-selected-favorite" to R.drawable.icon_trailhead_selected_favorite,
            "icon-trailhead-medium-disable" to R.drawable.icon_what_to_see_medium_disable,
            "icon-visitor_center-small" to R.drawable.icon_visitor_center_small,
            "icon-visitor_center-medium" to R.drawable.icon_visitor_center_medium,
            "icon-visitor_center-selected" to R.drawable.icon_visitor_center_selected,
            "icon-visitor_center-medium-favorite" to R.drawable.icon_visitor_center_medium_favorite,
            "icon-visitor_center-medium-disable" to R.drawable.icon_what_to_see_medium_disable,
            "icon-visitor_center-selected-favorite" to R.drawable.icon_visitor_center_selected_favorite,
            "icon-shadow-selected" to R.drawable.icon_shadow_selected,
            "icon-roads-selected" to R.drawable.icon_roads_selected,
            "icon-roads-small" to R.drawable.icon_roads_small,
            "icon-roads-medium" to R.drawable.icon_roads_medium,
        )
    }

    // Builds a new map on every access.
    val iconSets: HashMap<MapPin.PinType, PinIcons>
        get() = hashMapOf(
            MapPin.PinType.PARK to PinIcons(
                smallIconId = "icon-park-medium",
                defaultIconId = "icon-park-medium",
                selectedIconId = "icon-park-selected",
                favoriteIconId = "icon-park-medium-favorite"
            ),
            MapPin.PinType.PLACE to PinIcons(
                smallIconId = "icon-place-small",
                defaultIconId = "icon-place-medium",
                selectedIconId = "icon-place-selected",
                favoriteIconId = "icon-place-medium-favorite"
            ),
            MapPin.PinType.VISITOR_CENTER to PinIcons(
                smallIconId = "icon-visitor_center-small",
                defaultIconId = "icon-visitor_center-medium",
                selectedIconId = "icon-visitor_center-selected",
                favoriteIconId = "icon-visitor_center-medium-favorite"
            ),
            MapPin.PinType.WHAT_TO_SEE to PinIcons(
                smallIconId = "icon-what_to_see-small",
                defaultIconId = "icon-what_to_see-medium",
                selectedIconId = "icon-what_to_see-selected",
                favoriteIconId = "icon-place-medium-favorite"
            ),
            MapPin.PinType.WHERE_TO_STAY to PinIcons(
                smallIconId = "icon-where_to_stay-small",
                defaultIconId = "icon-where_to_stay-medium",
                selectedIconId = "icon-where_to_stay-selected",
                favoriteIconId = "icon-where_to_stay-medium-favorite"
            ),
            MapPin.PinType.CAMPGROUND to PinIcons(
                smallIconId = "icon-campground-small",
                defaultIconId = "icon-campground-medium",
                selectedIconId = "icon-campground-selected",
                favoriteIconId = "icon-campground-medium-favorite"
            ),
            MapPin.PinType.EVENT to PinIcons(
                smallIconId = "icon-event-small",
                defaultIconId = "icon-event-medium",
                selectedIconId = "icon-event-selected",
                favoriteIconId = "icon-event-medium"
            ),
            MapPin.PinType.ROADS to PinIcons(
                smallIconId = "icon-roads-small",
                defaultIconId = "icon-roads-medium",
                selectedIconId = "icon-roads-selected",
                favoriteIconId = "icon-roads-medium"
            ),
            MapPin.PinType.TRAILHEAD to PinIcons(
                smallIconId = "icon-trailhead-small",
                defaultIconId = "icon-trailhead-medium",
                selectedIconId = "icon-trailhead-selected",
                favoriteIconId = "icon-trailhead-medium-favorite"
            ),
            MapPin.PinType.SINGLE_PLACE to singleIconSet("icon-place-selected"),
            MapPin.PinType.SINGLE_CAMPGROUND to singleIconSet("icon-campground-selected"),
            MapPin.PinType.SINGLE_VISITOR_CENTER to singleIconSet("icon-visitor_center-selected"),
            MapPin.PinType.SINGLE_WHERE_TO_STAY to singleIconSet("icon-where_to_stay-selected"),
            MapPin.PinType.SINGLE_TRAILHEAD to singleIconSet("icon-trailhead-selected"),
        )

    /**
     * Fills all four states with one name, so each SINGLE_* type in iconSets looks the same
     * whether it is drawn small, default, selected or favorite.
     */
    private fun singleIconSet(iconId: String): PinIcons {
        return PinIcons(
            smallIconId = iconId,
            defaultIconId = iconId,
            selectedIconId = iconId,
            favoriteIconId = iconId
        )
    }

    /**
     * Joins icon-, the type, the size word and any suffixes without looking anything up. Because
     * active defaults to false, a caller must pass active=true to avoid the -disable suffix.
     * Example: CAMPGROUND with size MEDIUM, favorite=true and active=true gives
     * icon-campground-medium-favorite, and the same call with active left out gives
     * icon-campground-medium-favorite-disable.
     */
    fun iconName(
        pintType: MapPin.PinType,
        hasAr: Boolean = false,
        size: PinSize = PinSize.MEDIUM,
        favorite: Boolean = false,
        active: Boolean = false
    ): String {
        // Exhaustive over PinSize, so adding a size forces a new branch here.
        val drawOperation = when (size) {
            PinSize.SMALL -> "small"
            PinSize.MEDIUM -> "medium"
            PinSize.SELECTED -> "selected"
        }

        // The suffixes are appended in the fixed order favorite, ar, disable; keys are matched as
        // whole strings, so this order is part of every name.
        val favoriteSuffix = if (favorite) "-favorite" else ""
        val arSuffix = if (hasAr) "-ar" else ""
        val disableSuffix = if (!active) "-disable" else ""
        // The enum name is lowercased with its underscores kept, so VISITOR_CENTER becomes
        // visitor_center, as in icon-visitor_center-small.
        val iconType = pintType.name.lowercase()

        return "icon-${iconType}-${drawOperation}${favoriteSuffix}${arSuffix}${disableSuffix}"
    }

    // Icon name for a selected pin, or null for types without one.
    fun selectedIconName(
        pinType: MapPin.PinType?,
        favorite: Boolean,
        active: Boolean,
        hasAr: Boolean
    ): String? {
        // The subject is nullable; a null type, and any type not named below, falls through to
        // else.
        return when (pinType) {
            // Ignores favorite, hasAr and the caller's active and forces active=true, so this
            // branch always yields icon-event-selected.
            MapPin.PinType.EVENT -> {
                iconName(
                    pintType = MapPin.PinType.EVENT,
                    size = PinSize.SELECTED,
                    active = true
                )
            }

            // These types pass every flag through; for example WHERE_TO_STAY with favorite=false,
            // hasAr=false and active=true gives icon-where_to_stay-selected.
            MapPin.PinType.ROADS,
            MapPin.PinType.PARK,
            MapPin.PinType.PLACE,
            MapPin.PinType.VISITOR_CENTER,
            MapPin.PinType.WHAT_TO_SEE,
            MapPin.PinType.WHERE_TO_STAY,
            MapPin.PinType.CAMPGROUND,
            MapPin.PinType.TRAILHEAD -> {
                // An inactive PARK returns a fixed place name straight out of the function,
                // skipping iconName and ignoring favorite and hasAr.
                if (pinType == MapPin.PinType.PARK && !active) {
                    return "icon-place-selected-disable"
                }
                iconName(
                    pintType = pinType,
                    hasAr = hasAr,
                    size = PinSize.SELECTED,
                    favorite = favorite,
                    active = active
                )
            }

            // Built with TRAILHEAD as the type, so TRAILHEAD_LOW gets exactly the names a
            // TRAILHEAD pin with the same flags would get.
            MapPin.PinType.TRAILHEAD_LOW -> {
                iconName(
                    pintType = MapPin.PinType.TRAILHEAD,
                    hasAr = hasAr,
                    size = PinSize.SELECTED,
                    favorite = favorite,
                    active = active
                )
            }

            // From here on the names are fixed and ignore every flag; TOUR_PREVIEW shows the small
            // place icon even when selected.
            MapPin.PinType.SINGLE_PLACE -> "icon-place-selected"
            MapPin.PinType.TOUR -> "icon-tour-selected"
            MapPin.PinType.TOUR_PREVIEW -> "icon-place-small"
            MapPin.PinType.SINGLE_VISITOR_CENTER -> "icon-visitor_center-selected"
            MapPin.PinType.SINGLE_WHERE_TO_STAY -> "icon-where_to_stay-selected"
            MapPin.PinType.SINGLE_CAMPGROUND -> "icon-campground-selected"
            MapPin.PinType.SINGLE_TRAILHEAD -> "icon-trailhead-selected"
            else -> null
        }
    }

    /**
     * Four icon names for one pin type, in the same string form as the keys of iconMap; as a data
     * class it compares by value.
     */
    data class PinIcons(
        val smallIconId: String,
        val defaultIconId: String,
        val selectedIconId: String,
        val favoriteIconId: String,
    )
}
