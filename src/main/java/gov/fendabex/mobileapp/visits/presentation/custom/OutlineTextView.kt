package gov.fendabex.mobileapp.visits.presentation.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws its text twice: first as an outline in [strokeColor] with [strokeStyle]
 * and [strokeWidth], then the fill in the view's own text color on top.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    var strokeStyle: Paint.Style = Paint.Style.STROKE
        set(value) {
            field = value
            invalidate()
        }

    // Set while onDraw swaps the text color, so that setTextColor does not redraw again.
    private var drawingOutline = false

    override fun invalidate() {
        if (drawingOutline) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            val fillColors = textColors
            drawingOutline = true
            paint.style = strokeStyle
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fillColors)
            drawingOutline = false
        }
        super.onDraw(canvas)
    }
}
