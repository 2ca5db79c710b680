package app.text.span

import android.graphics.Typeface
import android.text.style.StyleSpan

/** The text of [source] with [keyword] (or [partialBoldText]) in bold; all of it when neither is given. */
class BoldMatchText(
    private val source: TextSource,
    private val keyword: String? = null,
    private val partialBoldText: String? = keyword,
) : TextSource {
    override fun toCharSequence(): CharSequence =
        source.toCharSequence().withSpans(partialBoldText ?: keyword) { StyleSpan(Typeface.BOLD) }
}
