package app.park.categories;

import Vp.a_2;
import Vp.b_2;

public enum ParkInfoCategory {

    PETS,


    ENTRANCE,


    VISITOR_GUIDE,


    OPERATING_DATES,


    HYDROTHERMAL_FEATURES,


    FAQ;


    /**
     * values() follows declaration order, so reordering constants reorders this array.
     */
    private static final a_2 allCategories = b_2.a(values());

}
