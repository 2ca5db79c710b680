package analytics.events

/**
 * A share action: the kind of content shared ("Park", "Event", "Trail"…), its park and its id.
 */
data class ShareEvent(val contentType: String, val parkCode: String?, val itemId: String?)
