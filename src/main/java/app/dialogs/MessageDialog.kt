/*
 * Shows one message in a full-width dialog with a transparent window background and a close button
 * that dismisses it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import app.ui.binding.CardBinding
import app.ui2.setDebouncedClickListener

class MessageDialog(
    message:String,
    context: Context
) : Dialog(context) {

    /**
     * The binding is lazy, but init reads it first, so the layout is inflated while the dialog is
     * being constructed.
     */
    private val binding by lazy { createBinding(context) }

    init {
        setContentView(binding.root)
        // window is nullable, so the background and width settings are skipped when there is no
        // window.
        window?.apply {
            setTransparentBackground(this)
            setFullWidth(this)
        }
        binding.titleText.text = message
        binding.closeButton.setDebouncedClickListener(onClickBlock = this::dismissOnClick)
    }

    private fun createBinding(context: Context) = CardBinding.inflate(LayoutInflater.from(context))

    private fun setTransparentBackground(window: Window) =
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    private fun setFullWidth(window: Window) =
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)

    /**
     * The View parameter is ignored, so any click on the close button simply dismisses the dialog.
     */
    private fun dismissOnClick(view: View) =
        dismiss()

}
