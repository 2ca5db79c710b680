package category;

import Vp.a_2;
import Vp.b_2;

public enum AmenityType {
    RESTROOM,
    AR,
    CALENDAR,
    CONTACTS,
    VOLUNTEER,
    AMENITIES,
    SAVED;


    /**
     * This receives the constants in declaration order, so reordering them changes it.
     */
    private static final a_2 allAmenities = b_2.a(values());
}
