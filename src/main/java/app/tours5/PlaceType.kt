/*
 * Maps the string keys for place categories to enum constants; fromType needs an exact,
 * case-sensitive match and returns null for anything else.
 */
package app.tours5

enum class PlaceType(val type: String) {
    VISITOR_CENTER("visitorcenters"), PLACE("places"), CAMPGROUNDS("campgrounds");

    companion object {
        fun fromType(type: String): PlaceType? {
            return when (type) {
                VISITOR_CENTER.type -> VISITOR_CENTER
                PLACE.type -> PLACE
                CAMPGROUNDS.type -> CAMPGROUNDS
                else -> {
                    null
                }
            }
        }
    }
}
