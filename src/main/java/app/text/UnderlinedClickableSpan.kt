package app.text

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Sets [TextPaint.setUnderlineText] value and a fixed text color
 */
abstract class UnderlinedClickableSpan(private var underlined: Boolean) : ClickableSpan() {
    /**
     * super is not called, so the paint's default link color and forced underline never apply.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underlined
        ds.color = Color.parseColor("#4d805e")
    }
}
