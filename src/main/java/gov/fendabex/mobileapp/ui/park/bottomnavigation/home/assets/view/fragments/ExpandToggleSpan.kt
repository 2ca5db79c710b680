package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import gov.fendabex.mobileapp.R

/**
 * The "more"/"less" link at the end of the description. A tap on "more" (isReadMore) shows the
 * full text with "less"; a tap on "less" truncates it again to 4 lines with "more".
 */
class ExpandToggleSpan(
    private val isReadMore: Boolean,
    private val textView: TextView,
    private val fragment: AssetsListingFragment
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = textView.currentTextColor
    }

    override fun onClick(widget: View) {
        // The tag holds the full description (set by applyReadMore).
        textView.setText(textView.tag as CharSequence?, TextView.BufferType.SPANNABLE)
        textView.invalidate()
        if (isReadMore) {
            fragment.isDescReadMoreVisible = false
            fragment.applyReadMore(textView, -1, textView.context.getString(R.string.text_less), false)
        } else {
            fragment.isDescReadMoreVisible = true
            fragment.applyReadMore(textView, 4, textView.context.getString(R.string.text_more), true)
        }
    }
}
