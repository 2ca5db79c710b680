/*
 * Draws a dark red banner for a global message: a title row with a collapse-state icon, the
 * message body, and an optional "Go" button. Every text goes through the text formatter and uses
 * the app font family. The banner keeps no state of its own; the collapsed flag, the link-button
 * flag and both click handlers come from the message, so what is shown changes only when a
 * different message is passed in.
 */
package app.ui.message

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.format.TextFormatter
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage

@Composable
fun MessageHeader(modifier: Modifier = Modifier, message: GlobalMessage, collapsible: Boolean = false) {
    // Background comes first, so the colour also fills the status bar strip and the inner padding.
    // The click area starts after the status bar padding, so it covers the 10dp padding but not
    // that strip.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF71100A))
            .then(if (collapsible) Modifier.statusBarsPadding() else Modifier)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = message.onContainerClick,
            )
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title all the width the icon leaves, so a long title wraps
            // instead of pushing the icon off the row.
            Text(
                TextFormatter.format(message.title),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTextStyles.fontFamilyResolver,
                ),
            )
            // With a null content description, accessibility services treat the icon as
            // decorative.
            Icon (
                painter = painterResource(
                    if (message.isCollapsed) R.drawable.ic_message_collapsed else R.drawable.ic_message_expanded
                ),
                contentDescription = null,
                tint = Color.White,
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        // When collapsed, the body is cut to one line ending in an ellipsis; when expanded, it may
        // take any number of lines.
        Text(
            TextFormatter.format(message.message),
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (message.isCollapsed) 1 else Int.MAX_VALUE,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = AppTextStyles.fontFamilyResolver,
            ),
        )

        // The button is shown only when a link is expected and the banner is expanded; its click
        // goes to onPositiveClick, not to the container handler.
        if (message.isOpenLinkButtonExpected && !message.isCollapsed) {
            Spacer(modifier = Modifier.height(10.dp))
            Button(
                onClick = message.onPositiveClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color(0xFF2F84E1)
                )
            ) {
                Text("Go", fontSize = 13.sp, fontFamily = AppTextStyles.fontFamilyResolver)
            }
        }

    }
}
