/*
 * Builds a top bar as a full-width row whose only visible control is a round close button. Tapping
 * the button calls the onBackClick callback from the given VisitDetails.TopBar state.
 */
package app.visits.compose

import compose.bridge.AppColors
import app.ui.mapoverlay.IconResIds
import visit.details.VisitDetails
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

/**
 * Draws a 40dp circular button with a translucent overlay fill and a centred close icon. The clip
 * comes before clickable, so the bounded ripple stays inside the circle. The caller's modifier is
 * applied before the background and the size.
 */
@Composable
private fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit){
    Box(
        modifier = modifier
            .background(AppColors.overlay.copy(alpha = 0.4f), CircleShape)
            .clip(CircleShape)
            .size(40.dp)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() }
                )
            )
    ){
        Icon(
            imageVector = ImageVector.vectorResource(IconResIds.close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = AppColors.color01
        )
    }
}
@Composable
fun VisitsTopBar(modifier: Modifier = Modifier, state: VisitDetails.TopBar){
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ){
        CloseButton(onClick = state.onBackClick)
        // The weighted spacer takes up all the remaining width, which keeps the close button
        // pinned to the start edge of the row.
        Spacer(Modifier.weight(1f))
    }
}
