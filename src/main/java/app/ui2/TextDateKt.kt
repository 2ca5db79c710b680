package app.ui2

import android.text.SpannableString
import android.text.Spanned
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import androidx.core.text.HtmlCompat
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This is positive for past times and negative for future ones.
 */
fun Date.elapsedMillis(): Long = System.currentTimeMillis() - time

fun String.reformatDate(newFormat: String, oldFormat: String): String {
    // Input is read as UTC, and output is written in the device time zone with the US locale. For
    // example, 12:00 UTC becomes 14:00 in a UTC+2 zone.
    val parsedDateFormat = SimpleDateFormat(oldFormat, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // An unparseable string throws a ParseException.
    val parsedDate = parsedDateFormat.parse(this)!!
    val formattedDateFormat = SimpleDateFormat(newFormat, Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }
    val formattedDate = formattedDateFormat.format(parsedDate)

    return formattedDate
}

fun String.toSpanned(): Spanned {
    // Only text that starts with '<' and contains a tag counts as HTML, so "a <b>x</b>" stays
    // plain.
    return if (containsHtml()) {
        HtmlCompat.fromHtml(this, 0, null, null)
    } else {
        SpannableString(this)
    }
}

fun String.parseUtcDate(): Date {
    // 'Z' is matched as literal text, so the input must end in Z and the UTC zone supplies the
    // offset.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return dateFormat.parse(this)!!
}

fun String.containsHtml(): Boolean = startsWith("<") && Regex("<[^>]+>").containsMatchIn(this)

fun String.isMediaUrl(): Boolean {
    // This goes by the file extension only, and an unknown extension returns false.
    val mimeType = URLConnection.guessContentTypeFromName(this) ?: return false
    return mimeType.contains("audio") || mimeType.contains("video")
}

fun GeyserPredictionResponse.toSortedList(): ArrayList<GeyserPredictionDataResponse> {
    val zennoTor = ArrayList<GeyserPredictionDataResponse>()
    // A null map or a null value throws here.
    val items = items!!
    for (i in 0 until items.size) {
        zennoTor.add(items.getValue(items.keys.toTypedArray()[i])!!)
    }
    zennoTor.sortWith { first, second ->
        compareGeyserPredictions(first, second)
    }
    return zennoTor
}

private fun compareGeyserPredictions(
    first: GeyserPredictionDataResponse,
    second: GeyserPredictionDataResponse
): Int {
    val firstRow = first.rowResponse
    val secondRow = second.rowResponse

    // Entries without a row sort after every entry with one, and among themselves they sort by
    // place_id.
    if (firstRow == null && secondRow == null) {
        return first.place_id!!.compareTo(second.place_id!!)
    }
    if (secondRow == null) return -1
    if (firstRow == null) return 1

    val firstDate = firstRow.prediction_datetime!!.parseUtcDate()
    val secondDate = secondRow.prediction_datetime!!.parseUtcDate()

    // A prediction at exactly the current millisecond counts as past.
    val firstFuture = firstDate.elapsedMillis() < 0
    val secondFuture = secondDate.elapsedMillis() < 0

    if (firstFuture != secondFuture) {
        // If first is future and second is past, first comes first (-1)
        // If first is past and second is future, second comes first (1)
        return if (firstFuture) -1 else 1
    }

    // if both are future, the closer future time comes first
    // if both are past, the most recent past time comes first
    // for future two, compare from earliest to latest
    // for past two, compare from most recent past to oldest
    return if (firstFuture && secondFuture) {
        // Both are future, earlier future comes first
        firstDate.compareTo(secondDate)
    } else {
        // Both are past, most recent past comes first
        secondDate.compareTo(firstDate)
    }
}
