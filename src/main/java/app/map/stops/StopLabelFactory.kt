/*
 * Builds the view for one stop label from an inflated outline-label layout: the stop name as text
 * plus a row of colored circular badges, one per metadata entry, each showing that entry's name.
 * Colors follow the night bits of the context's configuration: in day mode the name gets the same
 * constant used for night-mode badge text with a white outline, in night mode plain white text.
 * The returned root is clickable and forwards taps to the given callback, and the caller places it
 * on the map.
 */
package app.map.stops

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.compose.ui.graphics.toArgb
import app.map5.dpToPx
import app.ui.binding.OutlineLabelBinding
import gov.fendabex.mobileapp.R
import map.view.MapProvider.GtfsOverlay.Metadata

class StopLabelFactory(private val context: Context) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Used as both width and height of each badge, so badges are 16 dp squares drawn with an oval
     * background.
     */
    private val horizontalPadding = dpToPx(16, context)
    /**
     * Left margin before every badge except the first.
     */
    private val dotMargin = dpToPx(4, context)

    fun createLabel(
        name: CharSequence,
        metadata: List<Metadata>,
        dotsVisible: Boolean,
        onClick: () -> Unit
    ): View {
        // The parent only lets inflation resolve layout params; with attachToRoot false the root
        // is not added to it.
        val parent = FrameLayout(context)
        val binding = OutlineLabelBinding.inflate(inflater, parent, false)
        // Any uiMode whose night bits are not UI_MODE_NIGHT_YES, including undefined, counts as
        // day mode.
        val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val textColor = if (isNight) android.graphics.Color.WHITE else 0xFF2C2E2D.toInt()
        val strokeColor = android.graphics.Color.WHITE

        binding.label.apply {
            setTextColor(textColor)
            // In day mode a white stroke of width 2 is drawn with the glyph fill, outlining the
            // name.
            if (isNight.not()) {
                strokeWidth = 2f
                this.strokeColor = strokeColor
                strokeStyle = Paint.Style.FILL_AND_STROKE
            }
            text = name
        }
        binding.root.apply {
            // Raised 8 dp so the label draws with a shadow above the map.
            elevation = dpToPx(8, context).toFloat()
            isClickable = true
            isFocusable = true
            setOnClickListener { onClick() }
        }

        val dotContainer = binding.header

        populateDots(dotContainer, metadata, dotsVisible)

        return binding.root
    }

    /**
     * Clears the container first so badges never accumulate; when hidden, the container is GONE
     * and takes no space. Three entries give three 16 dp badges with left margins of 0, 4 and 4
     * dp.
     */
    private fun populateDots(container: ViewGroup, dots: List<Metadata>, visible: Boolean) {
        container.removeAllViews()
        container.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            dots.forEachIndexed { index, it ->
                val dot = FrameLayout(context).apply {
                    // These MATCH_PARENT and WRAP_CONTENT sizes are replaced by the fixed badge
                    // size just below.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT

                    )
                    layoutParams.width = horizontalPadding
                    layoutParams.height = horizontalPadding
                    layoutParams.leftMargin = if (index == 0) 0 else dotMargin
                    setLayoutParams(layoutParams)
                }
                val drawable = android.graphics.drawable.GradientDrawable().apply {
                    shape = android.graphics.drawable.GradientDrawable.OVAL
                    // The metadata color is a Compose Color, converted to an ARGB int for the
                    // drawable.
                    setColor(it.color.toArgb())
                }
                dot.background = drawable
                // Dot text is dark in night mode and white otherwise.
                val textColor = if (isDarkMode(context)) 0xFF2C2E2D.toInt() else android.graphics.Color.WHITE
                // Fills the badge and centers the entry name inside the circle.
                val textView = TextView(context).apply {
                    setLayoutParams(
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    text = it.name
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    setTextColor(textColor)
                    typeface = ResourcesCompat.getFont(context, R.font.lib_m5)
                    textSize = 12f
                    includeFontPadding = false
                }
                dot.addView(textView)
                container.addView(dot)
            }
        }
    }

    private fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
