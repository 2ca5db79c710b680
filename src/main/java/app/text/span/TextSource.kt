package app.text.span

/**
 * A piece of text built on demand. The span classes of this package wrap one another, each adding
 * its style to the text of the source it wraps.
 */
fun interface TextSource {
    fun toCharSequence(): CharSequence

    /** The built text, with every span of the chain applied. */
    val text: CharSequence get() = toCharSequence()
}

/** Applies [span] (a new one per match) to each occurrence of [match] in [text], or to all of it when [match] is null. */
internal fun CharSequence.withSpans(match: String?, span: () -> Any): CharSequence {
    val spannable = android.text.SpannableString(this)
    if (match.isNullOrEmpty()) {
        spannable.setSpan(span(), 0, spannable.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
    var start = spannable.indexOf(match)
    while (start >= 0) {
        spannable.setSpan(span(), start, start + match.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = spannable.indexOf(match, start + match.length)
    }
    return spannable
}
