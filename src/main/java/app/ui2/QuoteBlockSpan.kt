/*
 * Draws a quote block's leading margin on every line of the span: an optional background first,
 * then the stripe, and leaves the paint as it found it.
 */
package app.ui2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Block quote ContentFormatter puts in place of Html's QuoteSpan: a stripe of [stripeWidth] px in
 * [stripeColor], [gap] px before the text; [backgroundColor] 0 draws no background.
 */
class QuoteBlockSpan(
    private val backgroundColor: Int,
    private val stripeColor: Int,
    private val stripeWidth: Float,
    private val gap: Float,
) : LeadingMarginSpan {

    /**
     * The fraction is dropped: stripeWidth 4.5 and gap 8 give a 12 px indent on the first and
     * later lines alike.
     */
    override fun getLeadingMargin(first: Boolean): Int = (stripeWidth + gap).toInt()

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        // The paint is shared with the text drawing, so its style and colour are saved here and
        // restored at the end.
        val style = paint.style
        val color = paint.color
        paint.style = Paint.Style.FILL
        if (backgroundColor != 0) {
            paint.color = backgroundColor
            val right = (layout?.width ?: canvas.width).toFloat()
            // With left-to-right text (dir > 0) the fill runs from the margin at x to the layout's
            // right edge; otherwise it runs from 0 to x.
            if (dir > 0) canvas.drawRect(x.toFloat(), top.toFloat(), right, bottom.toFloat(), paint)
            else canvas.drawRect(0f, top.toFloat(), x.toFloat(), bottom.toFloat(), paint)
        }
        if (stripeWidth > 0f) {
            paint.color = stripeColor
            canvas.drawRect(x.toFloat(), top.toFloat(), x + dir * stripeWidth, bottom.toFloat(), paint)
        }
        paint.style = style
        paint.color = color
    }
}
