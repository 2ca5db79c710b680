/*
 * Lists four asset categories, each bound to a fixed string that getValue returns. For example,
 * THING_TO_DO yields "thingToDo" and VISITOR_CENTERS the all-lowercase "visitorcenters".
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum AssetCategory {
    AMENITY("amenity"),
    THING_TO_DO("thingToDo"),
    LOCATION_CATEGORY("locationCategory"),
    VISITOR_CENTERS("visitorcenters");


    /**
     * Holds the constants as a Kotlin EnumEntries list in declaration order.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String value;

    AssetCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
