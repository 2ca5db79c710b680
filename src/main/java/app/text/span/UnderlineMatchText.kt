package app.text.span

import android.text.style.UnderlineSpan

/** The text of [source] with [keyword] underlined; all of it when no keyword is given. */
class UnderlineMatchText(
    private val source: TextSource,
    private val keyword: String? = null,
) : TextSource {
    override fun toCharSequence(): CharSequence =
        source.toCharSequence().withSpans(keyword) { UnderlineSpan() }
}
