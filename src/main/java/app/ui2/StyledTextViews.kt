/*
 * Shows a TextSource's text on a TextView with link movement, so clickable spans respond to taps.
 */
package app.ui2

import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.text.span.TextSource

internal fun TextView.setStyledText(styledText: TextSource) {
    movementMethod = LinkMovementMethod.getInstance()
    text = styledText.toCharSequence()
}
