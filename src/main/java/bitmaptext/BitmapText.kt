/*
 * Renders text for a Glance widget as a bitmap image. It builds a TextPaint from the Compose
 * TextStyle and lays the text out with StaticLayout at the given width. When wrapWidth is set, it
 * lays the text out again at the width of the longest line. Finally it draws the layout onto an
 * ARGB bitmap and shows it as an Image whose content description is the text itself.
 */
package bitmaptext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.ContentScale

/**
 * Text for Glance widgets drawn into a Bitmap, so the app's text style is kept. The text is laid
 * out in [width]; with [wrapWidth] the bitmap is only as wide as the longest line.
 */
@Composable
fun BitmapText(
    text: String,
    style: TextStyle,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    maxLines: Int = 1,
    wrapWidth: Boolean = false,
    width: Dp,
) {
    val context = LocalContext.current
    val metrics = context.resources.displayMetrics
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        color = style.color.toArgb()
        // An unspecified font size falls back to 14sp, and sp are converted through scaledDensity,
        // so a 16sp style at scaledDensity 2.0 gives a 32px paint size.
        textSize = if (style.fontSize.isSpecified) style.fontSize.value * metrics.scaledDensity else 14f * metrics.scaledDensity
        // Only SemiBold or heavier gets the bold typeface, so Medium stays normal; the style's
        // font family is never applied, because the paint always starts from Typeface.DEFAULT.
        val bold = (style.fontWeight ?: FontWeight.Normal) >= FontWeight.SemiBold
        typeface = Typeface.create(Typeface.DEFAULT, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
    val maxWidthPx = (width.value * metrics.density).toInt().coerceAtLeast(1)
    var layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidthPx)
        .setAlignment(alignment)
        .setMaxLines(maxLines)
        .setEllipsize(TextUtils.TruncateAt.END)
        .build()
    if (wrapWidth) {
        val lineWidth = (0 until layout.lineCount).maxOfOrNull { layout.getLineWidth(it) } ?: 0f
        // The widest line is rounded up and kept within 1..maxWidthPx; for example, lines of
        // 83.2px and 120.6px in a 300px width give a 121px layout.
        val wrapped = kotlin.math.ceil(lineWidth).toInt().coerceIn(1, maxWidthPx)
        layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, wrapped)
            .setAlignment(alignment)
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
    }
    // createBitmap rejects zero dimensions, so each side is at least 1 pixel.
    val bitmap = Bitmap.createBitmap(layout.width.coerceAtLeast(1), layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    layout.draw(Canvas(bitmap))
    Image(
        provider = ImageProvider(bitmap),
        contentDescription = text,
        modifier = GlanceModifier,
        contentScale = ContentScale.Fit,
    )
}
