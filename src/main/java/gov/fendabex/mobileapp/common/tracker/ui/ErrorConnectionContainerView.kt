/*
 * Shows an error tile that starts hidden, with a message, a text colour and an optional retry
 * callback, and hides it again. show() stores the callback that both a tap on the whole view and
 * the action button run, and it chooses the cloud-error or generic layout; hide() clears the
 * callback, so taps before show() or after hide() do nothing.
 */
package gov.fendabex.mobileapp.common.tracker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.tile.TileItemBinding
import app.context2.ErrorMapper

class ErrorConnectionContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TileItemBinding =
        TileItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var retryAction: (() -> Unit)? = null

    init {
        // Make the whole view clickable
        isClickable = true
        isFocusable = true

        visibility = View.GONE

        setOnClickListener {
            // Invoke retry action only if it's set
            retryAction?.invoke()
        }

        binding.actionButton.setOnClickListener {
            retryAction?.invoke()
        }
    }

    fun show(message: String, color: Int, retryAction: (() -> Unit)?) {
        visibility = View.VISIBLE
        binding.titleView.text = message
        binding.titleView.setTextColor(color)

        // Exactly one variant is visible: a cloud failure shows the label and collapses the
        // generic container, otherwise the reverse.
        val isCloudError = ErrorMapper.isCloudFailure(message, context)
        binding.cloudErrorLabel.isVisible = isCloudError
        binding.genericErrorContainer.isGone = isCloudError

        this.retryAction = retryAction
    }

    fun hide() {
        visibility = View.GONE
        retryAction = null // Reset retry action
    }
}
