package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads an API date-time (yyyy-MM-dd'T'HH:mm:ss'Z', UTC), as the geyser prediction rows give it;
 * null when the text does not parse. Written from its caller (PlacePredictions).
 */
fun String.parseDate(): Date? =
    runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(this)
    }.getOrNull()
