/*
 * Maps type strings to enum entries and to a collection-or-single code.
 */
package gov.fendabex.mobileapp.park.data.response

enum class CategoryType(val type: String) {
    LOCATION_CATEGORIES("locationcategories"),
    VISITOR_CENTER("visitorcenters"),
    PLACE("places"),
    CAMPGROUNDS("campgrounds");

    companion object {
        const val COLLECTION_CODE = 1
        const val SINGLE_CODE = 2

        /**
         * Only "locationcategories" gives 1; any other string, even an unknown one, gives 2.
         */
        fun getCodeBy(type: String): Int =
            if (type == LOCATION_CATEGORIES.type) COLLECTION_CODE else SINGLE_CODE

        fun parse(value: String?): CategoryType? {
            if (value == null) return null
            // Exact, case-sensitive match, so "Places" returns null.
            return entries.find { it.type == value }
        }
    }
}
