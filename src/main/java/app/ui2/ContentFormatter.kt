/*
 * Turns date strings, dates and HTML into display text and binds the results to TextViews. The
 * formatting helpers each create a fresh SimpleDateFormat with an English locale, so month and
 * weekday names stay English whatever the device language, and text that fails to parse surfaces
 * as ParseException. setHtmlText is the main pipeline. It cleans whitespace, parses the HTML and
 * keeps anchor links intact across auto-linking. It then swaps URL, bullet and quote spans for the
 * app's own span types before handing the text to the view. The plain-text helpers return strings
 * rather than spans.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.QuoteSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import androidx.core.text.util.LinkifyCompat

import app.format.TextFormatter

import links.LinkCallback

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal object ContentFormatter {
    fun formatIsoDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
    }

    fun formatDayOfMonth(date: Date): String {
        return SimpleDateFormat("dd", Locale.ENGLISH).format(date)
    }

    /**
     * Turns a yyyy-MM-dd string into the long English form: full month name, two-digit day, then
     * year. Null or empty input gives an empty string, and text that does not parse throws
     * ParseException.
     */
    fun formatLongDate(dateString: String?): String {
        if (dateString == null || dateString.isEmpty()) {
            return ""
        }
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = inputFormat.parse(dateString)
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        return outputFormat.format(date)
    }

    /**
     * Does the same conversion as formatLongDate; the annotation only adds a checked-exception
     * declaration for Java callers.
     */
    @Throws(ParseException::class)
    fun formatLongDateChecked(dateString: String?): String {
        if (dateString == null || dateString.isEmpty()) {
            return ""
        }
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = inputFormat.parse(dateString)
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        return outputFormat.format(date)
    }

    /**
     * Renders the date of a UTC timestamp in the long form. The output formatter keeps the device
     * default zone, so a time near midnight UTC can show as the neighbouring day.
     */
    @Throws(ParseException::class)
    fun formatIcsDate(dateString: String?): String {
        if (dateString == null || dateString.isEmpty()) {
            return ""
        }
        // 'T' and 'Z' are matched as literal text, so the input zone is set to UTC explicitly.
        val inputFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormat.parse(dateString)
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        return outputFormat.format(date)
    }

    fun getWeekdayFromDate(date: Date): String {
        return SimpleDateFormat("EEEE", Locale.ENGLISH).format(date)
    }

    /**
     * Parses yyyy-MM-dd and returns the English weekday name; unparsable input throws
     * ParseException.
     */
    fun getWeekdayFromString(date: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val parsedDate = inputFormat.parse(date)
        return SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsedDate)
    }

    /**
     * Collapses source line breaks the way HTML rendering expects. A blank-line run becomes a
     * paragraph break and a single newline becomes a space. For example, "a\r\n\r\nb\nc" becomes
     * "a\n\nb\nc", then "a<br/><br/>b\nc", then "a<br/><br/>b c". Null input gives an empty
     * string.
     */
    private fun normalizeHtmlNewlines(input: String?): String {
        val normalized = input
            ?.replace("\r\n", "\n")
            ?.replace('\r', '\n')
            ?.trim()
            ?.replace('\t', ' ')
            ?.replace(Regex("[ \t]*\\n[ \t]*(?:\\n[ \t]*)+"), "<br/><br/>")
            ?.replace(Regex("[ \t]*\\n[ \t]*"), " ")
        return normalized ?: ""
    }

    fun setHtmlText(
        html: String?,
        textView: TextView,
        context: Context,
        onCall: LinkCallback? = null,
        siteName: String? = null
    ) {
        val cleaned = normalizeHtmlNewlines(html)
        val sanitized = HtmlCompat.fromHtml(
            cleaned,
            13,
            HtmlImageGetter(textView),
            HtmlTagHandler()
        )
        val spannable = SpannableStringBuilder(sanitized)

        // Records each anchor's url, range and flags from the parsed text before auto-linking,
        // because auto-linking may remove or overlap these spans on the builder.
        val savedSpans = sanitized
            .getSpans(0, sanitized.length, URLSpan::class.java)
            .map { span ->
                SavedUrl(
                    url = span.url,
                    start = sanitized.getSpanStart(span),
                    end = sanitized.getSpanEnd(span),
                    flags = sanitized.getSpanFlags(span)
                )
            }

        LinkifyCompat.addLinks(spannable, 7)

        // Re-apply the original link spans after auto-linking
        savedSpans.forEach { saved ->
            val url = saved.url
            val start = saved.start
            val end = saved.end
            val flags = saved.flags

            // getSpans returns every URLSpan overlapping the saved range. A partial auto-link
            // across an anchor's text is therefore removed instead of competing with the restored
            // anchor.
            for (existing in spannable.getSpans(start, end, URLSpan::class.java)) {
                spannable.removeSpan(existing)
            }

            spannable.setSpan(URLSpan(url), start, end, flags)
        }

        // Runs after the restore, so every URL span, whether auto-detected or from an anchor, is
        // wrapped in UrlClickSpan with its range and flags unchanged.
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            val spanFlags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            val customSpan = UrlClickSpan(span, context, onCall, siteName)
            spannable.setSpan(customSpan, spanStart, spanEnd, spanFlags)
        }

        // Replaces each bullet with IndentBulletSpan, with dp sizes converted for the screen
        // density. The flags are set to inclusive-exclusive rather than copied.
        for (span in spannable.getSpans(0, spannable.length, BulletSpan::class.java)) {
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(
                IndentBulletSpan(toPixels(3, context), toPixels(8, context)),
                spanStart,
                spanEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Quote spans are swapped for QuoteBlockSpan, keeping each original range and flags.
        for (span in spannable.getSpans(0, spannable.length, QuoteSpan::class.java)) {
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            val spanFlags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            spannable.setSpan(QuoteBlockSpan(0, 0, 0f, 0f), spanStart, spanEnd, spanFlags)
        }

        // Block elements can leave trailing newlines. Removing trailing whitespace one character
        // at a time keeps blank lines off the end of the view, and the length check stops the loop
        // on empty text.
        while (spannable.length > 0 && spannable.last().isWhitespace()) {
            spannable.delete(spannable.length - 1, spannable.length)
        }

        textView.text = spannable
        textView.linksClickable = true
        // Without LinkMovementMethod the view would not pass taps to the ClickableSpan wrappers.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Renders content through TextFormatter and drops the spans, trimming whitespace at both ends.
     */
    fun toPlainText(content: String?): String {
        val spanned = TextFormatter.toSpanned(content)
        val builder = SpannableStringBuilder(spanned)
        return builder.toString().trim()
    }

    fun setPlainText(content: String?, textView: TextView) {
        textView.text = toPlainText(content)
    }

    /**
     * Splits millis into whole minutes and leftover seconds. For example, 125000 gives 2 and 5,
     * shown as "-02:05"; 0 gives "00:00" without the prefix. String.format uses the default
     * locale.
     */
    fun formatDuration(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        val prefix = if (minutes + seconds > 0) "-" else ""
        return String.format(prefix + "%02d:%02d", minutes, seconds)
    }

    /**
     * Uses a Calendar in the default zone, so adding days rolls over month and year ends. A
     * negative count moves backwards.
     */
    fun addDays(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.getTime()
    }

    fun fromHtmlTrimmed(input: String?): String {
        // For null input the safe call yields null, which becomes an empty string.
        return (input?.let { HtmlCompat.fromHtml(it, 0, null, null) }?.toString() ?: "").trim()
    }

    fun formatMonthName(date: Date): String {
        return SimpleDateFormat("MMMM", Locale.ENGLISH).format(date)
    }

    /**
     * Unlike toPlainText, this version does not trim, and it skips TextFormatter for null or empty
     * input.
     */
    fun toPlainTextOrEmpty(bodyHtml: String?): String {
        return if (bodyHtml != null && !bodyHtml.isEmpty()) {
            TextFormatter.toSpanned(bodyHtml).toString()
        } else {
            ""
        }
    }

    /**
     * Today's date in the device default zone.
     */
    fun getToday(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val today = Date()
        return format.format(today)
    }

    /**
     * The check is inclusive at both ends. All three strings are parsed with the same pattern in
     * the default zone, and any unparsable one throws ParseException.
     */
    fun isDateInRange(candidate: String, startDate: String, endDate: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val selectedDate = format.parse(candidate)
        val normalized = addDays(selectedDate, 0)
        val startNormalized = addDays(format.parse(startDate), 0)
        val endNormalized = addDays(format.parse(endDate), 0)
        return normalized.compareTo(startNormalized) >= 0 && normalized.compareTo(endNormalized) <= 0
    }

    /**
     * Converts dp to pixels, truncating the result. For example, 3 dp at density 2.75 gives 8.25,
     * which becomes 8.
     */
    private fun toPixels(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.getResources().getDisplayMetrics()
        ).toInt()
    }

    /**
     * Click target that replaces each URLSpan. It keeps the original span so that its url can be
     * routed when tapped.
     */
    private class UrlClickSpan(
        private val span: URLSpan,
        private val context: Context,
        onCall: LinkCallback?,
        private val siteName: String?
    ) : ClickableSpan() {
        /**
         * Routing depends on the url. A tel: prefix passes the rest of the url to callPhone as the
         * number. Urls that isMediaUrl accepts go to openMediaUrl, and every other url goes to
         * openUrl.
         */
        override fun onClick(view: View) {
            Uri.parse(span.url)
            when {
                span.url.startsWith("tel:") -> {
                    val phoneNumber = span.url.substringAfter("tel:")
                    AssetReader.callPhone(context, phoneNumber)
                }
                span.url.isMediaUrl() -> AssetReader.openMediaUrl(context, span.url)
                else -> AssetReader.openUrl(context, span.url)
            }
        }
    }

    /**
     * Snapshot of one anchor span, taken so it can be restored after auto-linking.
     */
    private data class SavedUrl(
        val url: String,
        val start: Int,
        val end: Int,
        val flags: Int
    )
}
