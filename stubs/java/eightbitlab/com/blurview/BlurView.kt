// Stand-in for the BlurView library (eightbitlab.com.blurview; not served here): a plain frame that
// keeps the blur settings it is given and draws its children unblurred.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** How the view's backdrop is blurred. */
interface BlurAlgorithm

/** The API 31+ RenderEffect blur. */
class RenderEffectBlur : BlurAlgorithm

/** The RenderScript blur of older devices. */
class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var blurRoot: ViewGroup? = null
        private set
    var blurAlgorithm: BlurAlgorithm? = null
        private set
    var blurRadius = 0f
        private set

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView {
        blurRoot = rootView
        blurAlgorithm = algorithm
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        return this
    }
}
