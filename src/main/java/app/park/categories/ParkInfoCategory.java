/*
 * Fixed set of park information categories in declaration order, with a Kotlin EnumEntries list of
 * all values built once when the class loads.
 */
package app.park.categories;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParkInfoCategory {

    PETS,


    ENTRANCE,


    VISITOR_GUIDE,


    OPERATING_DATES,


    HYDROTHERMAL_FEATURES,


    FAQ;


    private static final EnumEntries allCategories = EnumEntriesKt.enumEntries(values());

}
