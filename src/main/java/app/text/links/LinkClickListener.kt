/*
 * Touch listener for a TextView that finds the ClickableSpan under the touch point, fires it on
 * ACTION_UP and passes the span's toString() to the callback. Down and up events that land on a
 * span are consumed; every other event returns false so the view handles it normally.
 */
package app.text.links

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkClickListener(private val spanClickCallback: (String) -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The cast throws ClassCastException if the listener is attached to a view that is not a
        // TextView.
        val widget = v as TextView
        val text = widget.text
        if (text is Spanned) {
            val action = event.action

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x
                var y = event.y

                // Event coordinates are view-relative; removing padding and adding scroll puts
                // them in layout coordinates, for example x 50 with left padding 16 and scrollX 0
                // gives 34.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line: Int = layout.getLineForVertical(y.toInt())
                val off: Int = layout.getOffsetForHorizontal(line, x)

                // Asking for spans over the empty range off to off returns the spans that cover
                // that character offset; if several match, the first one is used.
                val link = text.getSpans(off, off, ClickableSpan::class.java)

                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                        spanClickCallback(link[0].toString())
                    }
                    // Returning true on ACTION_DOWN keeps the same gesture's ACTION_UP coming to
                    // this listener, where the click is fired.
                    return true
                }
            }
        }
        return false
    }
}
