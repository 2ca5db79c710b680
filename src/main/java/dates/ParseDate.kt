package dates

import app.ui2.parseUtcDate
import java.util.Date

/**
 * Reads an API date-time (yyyy-MM-dd'T'HH:mm:ss'Z', UTC) with the app's parseUtcDate, as the
 * geyser prediction rows give it; null when the text does not parse. Written from its caller
 * (PlacePredictions).
 */
fun String.parseDate(): Date? = runCatching { parseUtcDate() }.getOrNull()
