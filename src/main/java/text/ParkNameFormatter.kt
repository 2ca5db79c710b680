package text

import app.ui2.ContentFormatter

/**
 * Formats a park's full name for sharing: the name may hold HTML entities (e.g. "Haleakal&#257;"),
 * which become plain text.
 */
object ParkNameFormatter {
    fun format(fullName: String): String = ContentFormatter.toPlainTextOrEmpty(fullName)
}
