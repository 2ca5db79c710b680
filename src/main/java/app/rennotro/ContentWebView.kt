/*
 * WebView that checks the page height after each draw and tells its owning container when that
 * height changes.
 */
package app.rennotro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.webkit.WebView

@SuppressLint("ViewConstructor")
class ContentWebView(
    context: Context,
    private val container: WebPageContainer
) : WebView(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = container.readContentHeight()
        // Comparing with the stored value stops redraws at an unchanged height from posting
        // updates.
        if (h != container.contentHeight) {
            container.contentHeight = h
            container.runHeightUpdate()
        }
    }
}
