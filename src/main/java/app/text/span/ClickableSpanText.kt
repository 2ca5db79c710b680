package app.text.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The text of [source] where [clickableText] is drawn in [color] and calls [onClick] when tapped
 * (the whole text when no clickable text is given). The TextView needs a LinkMovementMethod for taps.
 */
class ClickableSpanText(
    private val source: TextSource,
    private val clickableText: String?,
    private val color: Int,
    private val onClick: () -> Unit,
) : TextSource {

    constructor(linkText: String?, source: TextSource, linkColor: Int, clickAction: () -> Unit) :
        this(source, linkText, linkColor, clickAction)

    constructor(color: Int, src: TextSource, match: String?, onClick: () -> Unit) :
        this(src, match, color, onClick)

    override fun toCharSequence(): CharSequence =
        source.toCharSequence().withSpans(clickableText) {
            object : ClickableSpan() {
                override fun onClick(widget: View) = this@ClickableSpanText.onClick()

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                }
            }
        }
}
