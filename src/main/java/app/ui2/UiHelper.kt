/*
 * Gathers Android UI helpers: snackbars whose action opens app or location settings, a toolbar
 * that restyles as its app bar collapses, view-to-bitmap capture, orientation and tablet checks,
 * and toasts. The toolbar path runs bindToolbarScrim, which registers an offset listener, then
 * postToolbarUpdate, which queues the work, then applyToolbarTheme, which picks colors and icons
 * from the offset. The Compose snackbar reports its action through a callback, while the View
 * snackbars send action clicks to the private settings openers. No state is kept, so each helper
 * works only from its arguments.
 */
package app.ui2

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.SnackbarResult
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import gov.fendabex.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object UiHelper {
    fun SnackbarHostState.showShortSnackbar(
        context: Context,
        scope: CoroutineScope,
        callback: () -> Unit,
    ) {
        val message = context.getString(R.string.ui_helper_message)
        val actionLabel = context.getString(R.string.ui_helper_action_label)
        scope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so
            // the result is read only after that.
            val result = this@showShortSnackbar.showSnackbar(
                message,
                actionLabel,
                SnackbarDuration.Short
            )
            // Only an action press runs the callback; a dismissal, including a timeout, does
            // nothing.
            when (result) {
                SnackbarResult.ActionPerformed -> {
                    callback()
                }

                else -> {}
            }
        }
    }

    fun bindToolbarScrim(
        appBar: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        toolbar: Toolbar,
        activity: Activity,
    ) {
        // The listener fires on every offset change while scrolling, and each change queues one
        // restyle; nothing here removes it.
        appBar.addOnOffsetChangedListener { layout, verticalOffset ->
            postToolbarUpdate(appBar, collapsingToolbarLayout, activity, toolbar, layout, verticalOffset)
        }
    }

    fun captureView(view: View): Bitmap {
        // UNSPECIFIED mode lets the view report its natural size, not bounded by any parent; the
        // same spec is reused for height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(widthSpec, widthSpec)
        // Laying out at the origin with the measured size gives the view bounds to draw into; a
        // view measuring zero in either direction makes createBitmap throw.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // Shifting by the negative scroll offsets puts the scrolled content at the bitmap's
        // top-left corner.
        canvas.translate(
            -view.scrollX.toFloat(),
            -view.scrollY.toFloat()
        )
        view.draw(canvas)

        return bitmap
    }

    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isTablet(context: Context): Boolean {
        // The value comes from whichever resource set matches the current configuration.
        return context.resources.getBoolean(R.bool.is_tablet_config)
    }

    fun showSnackbarWithSettings(activity: Activity, message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setAction(activity.getString(R.string.ui_helper_action_label)) { openAppSettingsAction(activity, it) }
            .apply {
                // The 5000 ms value replaces LENGTH_LONG, because it is set after make.
                duration = 5000
                setActionTextColor(activity.getColor(R.color.ui_helper_get_color))
            }
            .show()
    }

    fun showLocationSnackbar(context: Context, view: View) {
        Snackbar
            .make(
                view,
                context.getString(R.string.ui_helper_message),
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG
            )
            .setAction(context.getString(R.string.ui_helper_action_label)) {
                // The tap opens the system location settings screen from the given context.
                openLocationSettings(context, it)
            }
            .apply {
                duration = 5000
                context.getColor(R.color.ui_helper_get_color)
                    .let {
                        setActionTextColor(it)
                    }
            }
            .show()
    }

    private fun openAppSettingsAction(activity: Activity, view: View) {
        openAppSettings(activity)
    }

    private fun openAppSettings(activity: Activity) {
        try {
            // The package URI makes the system open this app's own details page, and NEW_TASK
            // starts it as a separate task.
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activity.packageName, null)
                addCategory(Intent.CATEGORY_DEFAULT)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Any exception from launching is caught and dropped, so the action does nothing when
            // the intent cannot start.
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun openLocationSettings(context: Context, view: View) {
        val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(locationSettingsIntent)
    }

    private fun postToolbarUpdate(
        appBar: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        activity: Activity,
        toolbar: Toolbar,
        layout: AppBarLayout,
        verticalOffset: Int,
    ) {
        // Posting defers the restyle to the app bar's message queue, so it runs after the offset
        // callback returns instead of inside it.
        appBar.post {
            applyToolbarTheme(verticalOffset, collapsingToolbarLayout, activity, toolbar)
        }
    }

    private fun applyToolbarTheme(
        verticalOffset: Int,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        activity: Activity,
        toolbar: Toolbar,
    ) {
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        // For example, -250 takes the first branch and -100 the second. The two branches swap the
        // scrim color and the navigation-icon tint between the same two colors.
        if (verticalOffset < -210) {
            collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(activity, R.color.ui_helper_03d2))

            toolbar.navigationIcon?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(activity, R.color.ui_helper),
                    BlendModeCompat.SRC_ATOP
                )
            )

            // This return skips only the menu icon changes; the scrim color and navigation tint
            // above are already applied.
            if (toolbar.menu == null || toolbar.menu.size() <= 0) return

            // Once the menu has any items, it must hold at least two, since items 0 and 1 are both
            // set.
            toolbar.menu.getItem(0).icon = ContextCompat.getDrawable(activity, R.drawable.ui_helper_icon_0487)

            toolbar.menu.getItem(1).icon = ContextCompat.getDrawable(activity, R.drawable.ui_helper_icon)
        } else {
            collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(activity, R.color.ui_helper))

            toolbar.navigationIcon?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(activity, R.color.ui_helper_03d2),
                    BlendModeCompat.SRC_ATOP
                )
            )

            // This check works the same as in the other branch, so an empty menu keeps whatever
            // icons it had.
            if (toolbar.menu == null || toolbar.menu.size() <= 0) return

            toolbar.menu.getItem(0).icon = ContextCompat.getDrawable(activity, R.drawable.ui_helper_icon_04c1)

            toolbar.menu.getItem(1).icon = ContextCompat.getDrawable(activity, R.drawable.ui_helper_icon_033f)
        }
    }

    fun showToast(context: Context, message: String) {
        // Every toast here uses the long duration.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
