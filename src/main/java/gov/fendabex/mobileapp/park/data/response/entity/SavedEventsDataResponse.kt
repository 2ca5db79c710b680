package gov.fendabex.mobileapp.park.data.response.entity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SavedEventsDataResponse(
    /** Composite key: "eventId|yyyy-MM-dd" (e.g. "abc|2024-07-08"). For lookup by event id only, use [extractEventId]. */
    val id: String,
    /** Occurrence date yyyy-MM-dd; empty by default. */
    val date: String = ""
) : Serializable {

    companion object {
        /**
         * Event ids must not contain this delimiter, because extractEventId cuts at its first
         * occurrence.
         */
        private const val ID_DATE_DELIMITER = "|"
        private const val DATE_PATTERN = "yyyy-MM-dd"

        private fun buildSavedId(id: String, dateStr: String): String = "$id$ID_DATE_DELIMITER$dateStr"

        /**
         * A new formatter on each call, since SimpleDateFormat is not thread-safe; it formats in
         * the device's default time zone.
         */
        private fun formatDate(date: Date): String =
            SimpleDateFormat(DATE_PATTERN, Locale.US).format(date)

        fun buildSavedId(id: String, date: Date): String = buildSavedId(id, formatDate(date))

        /** Creates a composite saved item (e.g. "eventId|2024-07-08"). */
        fun create(id: String, date: Date): SavedEventsDataResponse =
            SavedEventsDataResponse(id = buildSavedId(id, date), date = formatDate(date))

        /** Event id (before the "|date" suffix); the whole id when there is no delimiter. */
        fun extractEventId(savedId: String): String = savedId.substringBefore(ID_DATE_DELIMITER, savedId)

        /**
         * Null when parsing fails. Parsing is lenient by default, so a value like month 13 rolls
         * over.
         */
        fun parseDate(date: String): Date? =
            runCatching { SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date) }.getOrNull()
    }
}
