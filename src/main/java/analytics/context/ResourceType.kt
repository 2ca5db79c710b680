/*
 * Maps each resource type to its display label and resolves a label string back to its constant;
 * the four extra lookups all delegate to the same label match.
 */
package analytics.context

enum class ResourceType(val label: String) {
    AR("AR Experience"),
    TOUR("Tour"),
    PODCAST("Podcast"),
    PLACE("Place"),
    WEBPAGE("WebPage"),
    MULTIMEDIA("Multimedia Gallery"),
    AMENITY("Amenity"),
    AMENITIES("Amenities"),
    ACTIVITY("Activity"),
    COLLECTION("Collection"),
    THING_TO_DO("Thing to Do"),
    PARK("Park"),
    VISITOR_CENTER("Visitor Center"),
    WHERE_TO_STAY("Where To Stay"),
    ROAD_CONDITION("Road Condition"),
    BROCHURE_MAP("Brochure Map"),
    TRANSIT_STOP("Transit Stop"),
    TRANSIT_ROUTE("Transit Route"),
    SAFETY_NOTIFICATION("Safety Notification"),
    TRAIL("Trail");

    companion object {
        /**
         * Matching is exact and case-sensitive on the label, not the constant name, so "Tour"
         * yields TOUR while "TOUR" yields null; unmatched input returns null.
         */
        fun fromLabel(type: String): ResourceType? =
            entries.find { it.label == type }

        // The same label lookup under the names its callers use.
        fun from(type: String): ResourceType? = fromLabel(type)
        fun fromName(type: String): ResourceType? = fromLabel(type)
        fun fromString(type: String): ResourceType? = fromLabel(type)
        fun fromValue(type: String): ResourceType? = fromLabel(type)
    }
}
