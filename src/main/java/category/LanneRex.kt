/*
 * Enumerates content categories, each with a path key plus private plural and singular labels.
 */
package category

enum class LanneRex(val path: String, private val label: String, private val singularLabel: String) {
    PARK("parks", "Parks", "Park"),
    VISITOR_CENTERS("visitorcenters", "Visitor Centers", "Visitor Center"),
    PLACE("places", "Places", "Place"),
    CAMPGROUNDS("campgrounds", "Campgrounds", "Campground"),
    THINGS_TO_DO("thingstodo", "Things to Do", "Things to Do"),
    TOURS("tours", "Tours", "Tour");

    companion object {
        /**
         * Matches path exactly, so "tours" gives TOURS, while unknown or null input returns null.
         */
        fun fromPath(path: String?): LanneRex? = entries.find { it.path == path }
    }
}
