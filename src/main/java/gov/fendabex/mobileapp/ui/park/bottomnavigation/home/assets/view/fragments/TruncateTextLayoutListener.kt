package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments

import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Runs once, after the text view is laid out: with maxLine > 0 and more lines than that, the
 * text is cut at the end of line maxLine and the highlight link appended; otherwise (maxLine -1,
 * or the text fits) the whole text gets the link. The link is made clickable by the fragment.
 */
class TruncateTextLayoutListener(
    private val textView: TextView,
    private val maxLine: Int,
    private val highLight: String,
    private val fragment: AssetsListingFragment,
    private val isReadMore: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layout = textView.layout ?: return
        val text = textView.text
        val shown: String = if (maxLine > 0 && textView.lineCount > maxLine) {
            val lineEnd = layout.getLineEnd(maxLine - 1)
            val cut = (lineEnd - highLight.length - 1).coerceIn(0, text.length)
            text.subSequence(0, cut).toString() + "… " + highLight
        } else if (maxLine > 0) {
            // Fits within maxLine: no link needed.
            return
        } else {
            text.toString() + " " + highLight
        }
        textView.text = shown
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(
            fragment.buildHighlightedText(shown, textView, highLight, isReadMore),
            TextView.BufferType.SPANNABLE
        )
    }
}
