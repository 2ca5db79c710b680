/*
 * Shows the weather modal as a scrolling Compose column with a close button, a bold title and the
 * weather text, which is drawn by an embedded Android TextView. The AndroidView factory builds
 * that TextView with makeTextView. The update step then runs bindTextAndColor to set the linkified
 * text and the color read from the theme during composition. LinkMovementMethod handles taps on
 * the links.
 */
package app.weather2

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme3.AppFonts
import compose.bridge.AppSpacing
import gov.fendabex.mobileapp.R

/**
 * Weather modal body: a close button, a title and the weather text with clickable web links.
 */
@Composable
fun WeatherModalContent(
    model: WeatherModel,
    onCloseClick: () -> Unit
) {
    // verticalScroll lets long weather text scroll inside the modal instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        val title = stringResource(R.string.weather_title)

        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = AppSpacing.defaultSpacing)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.titleFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 27.sp
        )
        Spacer(Modifier.height(16.dp))
        // The color is turned into an ARGB int here because MaterialTheme can only be read in
        // composition, and the update lambda and setTextColor need a plain int.
        val textColor = MaterialTheme.colorScheme.onSurfaceVariant.toArgb()

        AndroidView(
            factory = { ctx -> makeTextView(ctx) },
            modifier = Modifier
                .padding(horizontal = AppSpacing.defaultSpacing)
                .fillMaxWidth(),
            update = { textView -> bindTextAndColor(model, textColor, textView) }
        )
        Spacer(Modifier.height(16.dp))
    }
}

private fun makeTextView(ctx: Context): TextView {
    val themed = ContextThemeWrapper(ctx, R.style.TextAppearance_Small)
    return TextView(themed).apply {
        // Zero padding keeps the text in line with the Compose horizontal padding set on the
        // AndroidView.
        setPadding(0, 0, 0, 0)
        // Without this movement method, the URL spans added by Linkify would show up but would not
        // respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}

private fun bindTextAndColor(model: WeatherModel, color: Int, textView: TextView) {
    // A new SpannableString is built from model.text on every bind so that Linkify can attach URL
    // spans to it. Only web URLs are linked, so phone numbers and email addresses stay plain text.
    val builder = SpannableString(model.text)
    Linkify.addLinks(builder, Linkify.WEB_URLS)

    textView.text = builder
    // The color is applied on every update pass, so a new textColor from recomposition reaches the
    // existing view.
    textView.setTextColor(color)
}
