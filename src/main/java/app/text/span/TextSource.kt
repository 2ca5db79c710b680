package app.text.span

/**
 * Text built when it is shown: the styled-text wrappers take one as their source and
 * setStyledText puts toCharSequence() into a TextView.
 */
fun interface TextSource {
    fun toCharSequence(): CharSequence
}
