/*
 * Turns HTML snippets into styled or plain text and formats dates with fixed locales. Each
 * plain-text helper goes through toSpanned, which swaps a null input for an empty string. The date
 * helpers build a new SimpleDateFormat on every call, so no formatter state is kept between calls.
 */
package app.format

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TextFormatter {
    /**
     * Flags default to 0, which is Html.FROM_HTML_MODE_LEGACY.
     */
    fun toSpanned(html: String?, flags: Int = 0): Spanned =
        Html.fromHtml(html.orEmpty(), flags)

    fun formatDayOfMonth(date: Date): String =
        SimpleDateFormat("dd", Locale.ENGLISH).format(date)

    fun formatMonthAbbrev(date: Date): String =
        SimpleDateFormat("MMM", Locale.US).format(date).uppercase(Locale.ROOT)

    @Throws(ParseException::class)
    fun reformatIsoDate(yyyyMmDd: String?): String {
        // Null or empty input returns "" without parsing. Any other text that does not fit
        // yyyy-MM-dd makes parse throw ParseException.
        if (yyyyMmDd.isNullOrEmpty()) return ""
        val parser = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formatter = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        val date = parser.parse(yyyyMmDd)
        return formatter.format(date)
    }

    fun htmlToSafeText(html: String?): String =
        if (html.isNullOrEmpty()) "" else toSpanned(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()

    /** The plain text of an HTML snippet (the global message header, the favourite parks list). */
    fun format(html: String?): String = htmlToSafeText(html)

    fun stripHtml(html: String?): String =
        if (html.isNullOrEmpty()) "" else toSpanned(html).toString()

    /**
     * Has no empty check of its own, so a null input becomes an empty Spanned and then "".
     */
    fun stripHtmlTrimmed(html: String?): String =
        SpannableStringBuilder(toSpanned(html)).toString().trim()
}
