/*
 * Builds a bottom bar for AR scene toasts from a custom layout instead of the stock snackbar view.
 * create picks a small or large layout, fills in the title and optional image, wires the close
 * button and sets an indefinite duration, so the bar stays until it is dismissed. setSwipeEnabled
 * can later switch the swipe behavior and show or hide the close button together. FadeCallback
 * shows the content at full opacity and fades it out on dismissal.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.ui2.setDebouncedClickListener
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.Toast

class ARSnackbar private constructor(
    private val root: View,
    parent: ViewGroup,
    callback: FadeCallback,
) :
    BaseTransientBottomBar<ARSnackbar>(parent, root, callback) {

    companion object {

        fun create(
            context: Context,
            parent: ViewGroup,
            content: Toast,
        ): ARSnackbar {
            val layoutId = when (content.isSmall) {
                true -> R.layout.view_snackbar_small
                false -> R.layout.view_snackbar_large
            }
            // Inflating through the AR theme lets the layout resolve that theme's attributes;
            // attachToRoot is false because the base bar adds the view to its own container.
            val themedContext = ContextThemeWrapper(context, R.style.ArTheme)
            val root: View = LayoutInflater.from(themedContext)
                .inflate(layoutId, parent, false)
            root.setPadding(0, 0, 0, 0)
            val callback = FadeCallback(root)

            return ARSnackbar(root, parent, callback)
                .apply {
                    // Clearing the stock background and padding leaves only the inflated layout
                    // visible.
                    view.setBackgroundColor(0)
                    view.setPadding(0, 0, 0, 0)
                }.bindTitle(content.title)
                .bindImage(content.image?.url)
                .setCloseClickListener()
                .setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        }

    }

    private fun bindTitle(title: String?): ARSnackbar = apply {
        root.findViewById<TextView>(R.id.snackbarTextView).text = title
    }

    private fun bindImage(imageUrl: String?): ARSnackbar = apply {
        if (imageUrl != null)
            root.findViewById<ImageView>(R.id.snackbarImageView).setImageURI(Uri.parse(imageUrl))
        // With a null URL the image view is hidden rather than left empty; any non-null URL, even
        // a blank one, shows it.
        root.findViewById<View>(R.id.snackbarImageView)
            .setVisibility(
                when (imageUrl) {
                    null -> View.GONE
                    else -> View.VISIBLE
                },
            )
    }

    fun setSwipeEnabled(enabled: Boolean): ARSnackbar = apply {
        // Swipe and the close button are tied together: when swipe is off the close button is also
        // hidden, so the bar can then only be dismissed from code.
        root.findViewById<View>(R.id.btnClose)
            .setVisibility(
                when (enabled) {
                    true -> View.VISIBLE
                    false -> View.GONE
                },
            )
        setBehavior(
            when (enabled) {
                false -> NoSwipeBehavior()
                true -> BaseTransientBottomBar.Behavior()
            },
        )
    }

    fun setCloseClickListener(): ARSnackbar = apply {
        root.findViewById<View>(R.id.btnClose)
            .setDebouncedClickListener {
                dismiss()
            }
    }

    internal class FadeCallback(private val content: View) : ContentViewCallback {
        override fun animateContentIn(event: Int, duration: Int) {
            // Content appears instantly; no fade-in is run.
            content.alpha = 1f
        }

        override fun animateContentOut(event: Int, duration: Int) {
            // Alpha is reset to 1 first so the fade always starts fully opaque; the first argument
            // is used as the start delay in milliseconds.
            content.alpha = 1f
            // launch the fade-out animation
            val animation = content
                .animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .setStartDelay(event.toLong())
            animation.start()
        }
    }

    internal class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(view: View): Boolean {
            return false
        }
    }
}
