package app.ui2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Bullet for list items that ContentFormatter puts in place of Html's BulletSpan: a dot of
 * [bulletRadius] px, then [gapWidth] px before the text.
 */
class IndentBulletSpan(private val bulletRadius: Int, private val gapWidth: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        if (!first) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        val y = (top + bottom) / 2f
        canvas.drawCircle(x + dir * bulletRadius.toFloat(), y, bulletRadius.toFloat(), paint)
        paint.style = style
    }
}
