/*
 * Draws a full-width blue banner for a global message: a bold white title with a warning icon,
 * then the HTML-formatted message cut to one ellipsized line. Only messages of type OTHER are
 * shown, and every other type produces no UI at all. Tapping anywhere on the card runs the
 * message's own container click handler. The body is a classic Android TextView embedded through
 * AndroidView. Its factory creates and styles the view once, and its update step sets the text
 * again from the current message whenever that step runs.
 */
package app.settings.message

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import settings.SettingsFonts
import settings.SettingsIcons

@Composable
fun GlobalMessageCard(
    message: GlobalMessage,
    modifier: Modifier = Modifier
) {
    // Non-OTHER messages return before any layout, so the caller gets no card and no spacing.
    if (message.messageType != GlobalMessageType.OTHER) return
    val shape = RoundedCornerShape(6.dp)
    val bgColor = Color(0xFF2F84E1)

    // Because animateContentSize comes before clickable, height changes of the banner animate
    // while the whole animated area stays the tap target.
    val cardModifier = modifier
        .fillMaxWidth()
        .animateContentSize()
        .clickable(onClick = message.onContainerClick)

    Surface(
        modifier = cardModifier,
        shape = shape,
        color = bgColor,
        elevation = 0.dp
    ) {
        warningBanner(message)
    }
}

@Composable
private fun warningBanner(globalMessage: GlobalMessage) {
    Column(
        modifier = Modifier.padding(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header row: title followed by the warning icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = globalMessage.title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.fontFamily
            )
            // Unspecified tint keeps the icon's own drawn colors instead of recoloring it with the
            // content color.
            Icon(
                painter = painterResource(SettingsIcons.warning),
                contentDescription = "Warning",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        // Message text supports HTML; bind via android text view configured for single line + ellipsize
        AndroidView(
            factory = { ctx ->
                createMessageView(ctx)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 50.dp),
            update = { tv: TextView ->
                bindMessageText(globalMessage, tv)
            }
        )
    }
}

/**
 * The factory runs when the view is created, so styling set here persists, and bindMessageText
 * only swaps the text. The size 16f is in sp, TextView's default unit for setTextSize.
 */
private fun createMessageView(ctx: Context) = TextView(ctx).apply {
    // Single-line mode together with END ellipsizing keeps long messages to one row ending in an
    // ellipsis; the 50dp end padding keeps that row shorter than the card.
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.END
    textSize = 16f
    setTextColor(ContextCompat.getColor(ctx, android.R.color.white))
    typeface = ResourcesCompat.getFont(ctx, SettingsFonts.regular)
    // With no movement method, link spans produced from the HTML are not made tappable by this
    // view.
    movementMethod = null
}

private fun bindMessageText(
    globalMessage: GlobalMessage,
    tv: TextView
) {
    // Legacy mode separates block elements with blank lines; the single-line view then shows them
    // on one row.
    tv.text = HtmlCompat.fromHtml(
        globalMessage.message,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}
