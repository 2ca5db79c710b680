/*
 * Lists seven amenity categories; allAmenities holds them in declaration order, built once from
 * values().
 */
package category;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AmenityType {
    RESTROOM,
    AR,
    CALENDAR,
    CONTACTS,
    VOLUNTEER,
    AMENITIES,
    SAVED;


    private static final EnumEntries allAmenities = EnumEntriesKt.enumEntries(values());
}
