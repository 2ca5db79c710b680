/*
 * Scroll container that stacks a WebView above a Compose footer. It stretches the WebView to its
 * full rendered page height, so this outer view does all the scrolling. Height changes reported
 * after a draw and size changes of the container both post updateWebHeight to run later.
 */
package app.rennotro

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import kotlin.math.max
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class WebPageContainer(
    context: Context,
    parentCompositionContext: CompositionContext,
    footerContent: @Composable () -> Unit
) : NestedScrollView(context) {

    /**
     * Passing this container lets the WebView report height changes back through runHeightUpdate.
     */
    private val webView = ContentWebView(context, this)
    /**
     * Linking to the parent composition lets the footer share the surrounding composition's
     * context.
     */
    private val footer = ComposeView(context).apply {
        setParentCompositionContext(parentCompositionContext)
        setContent(footerContent)
    }

    init {
        isFillViewport = true
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The WebView starts at 1px tall until the first height update replaces this.
            addView(webView, LinearLayout.LayoutParams(MATCH_PARENT, 1))
            addView(footer, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        addView(
            content,
            FrameLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        )
    }

    internal fun runHeightUpdate() {
        scheduleHeightUpdate()
    }

    internal fun readContentHeight(): Int =
        measureContentHeight()

    private fun scheduleHeightUpdate() {
        // Posting delays the layout change until the current draw or size callback has finished.
        post { updateWebHeight() }
    }

    // Rendered page height in pixels, clamped to a sane range.
    private fun measureContentHeight(): Int =
        (webView.contentHeight.toDouble() * webView.scale).coerceIn(
            1.0,
            MAX_CONTENT_HEIGHT
        ).roundToInt()

    /**
     * The footer's composition is released and unlinked from its parent before the WebView is
     * destroyed.
     */
    fun dispose() {
        footer.disposeComposition()
        footer.setParentCompositionContext(null)
        webView.destroy()
    }

    fun getWebView(): WebView = webView

    private var lastHeight: Int = 0

    fun updateWebHeight() {
        // For example, an 800px container with a 2000px page gives 2000. A 300px page gives 800,
        // so a short page still fills the viewport.
        val size = max(height, max(measureContentHeight(), 1))
        // Skipping an unchanged size avoids reassigning layout params and triggering another
        // layout.
        if (size != lastHeight) {
            lastHeight = size
            webView.layoutParams = webView.layoutParams.also { it.height = size }
        }
    }

    internal var contentHeight: Int = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scheduleHeightUpdate()
    }

    private companion object {
        private const val MAX_CONTENT_HEIGHT = 536870912.0
    }

}
