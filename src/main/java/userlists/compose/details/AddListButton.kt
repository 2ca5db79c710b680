/*
 * Draws a full-width, tappable add-list card: a dashed rounded outline with a centered icon and
 * bold label. The outline is painted behind the content through drawBehind with the shared
 * buttonBorder stroke. The clip that follows limits the bounded ripple from clickable to the same
 * 12dp corners, and the outline is not affected by it.
 */
package userlists.compose.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.AppFonts
import gov.fendabex.mobileapp.R

// Dashed outline drawn around the button
private val buttonBorder = Stroke(
    width = 4F,
    pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(32F, 16F),
        phase = 0F,
    ),
)

/**
 * The radius is converted per density, so 12dp is 36px at density 3. The stroke draws 32px dashes
 * with 16px gaps, centered on the edge, so half of the 4px width lies outside the rect.
 */
private fun DrawScope.drawBackground(color: Color) {
    val cornerRadius = 12.dp.toPx()
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius),
        style = buttonBorder,
    )
}

@Composable
fun AddListButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Primary colors the dashed outline and onSurface colors the label.
    val bgColor = MaterialTheme.colorScheme.primary
    val contentColor = MaterialTheme.colorScheme.onSurface

    // Padding comes before height, so the 92dp outlined area sits inside a 16dp margin, giving
    // 124dp in total. The outline is drawn before clip, so the clip does not trim it. The
    // interaction source is remembered across recompositions.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(92.dp)
            .drawBehind { drawBackground(bgColor) }
            .clip(RoundedCornerShape(12.dp))
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() },
                )
            ),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp),
        ) {
            // Color.Unspecified keeps the vector's own colors instead of tinting the icon.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_add_list),
                contentDescription = stringResource(id = R.string.add_list_icon_description),
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified,
            )
            // Centered vertically against the 32dp icon, with 16dp of horizontal spacing around
            // the label.
            Text(
                text = stringResource(id = R.string.add_list_label),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                color = contentColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.primary,
                letterSpacing = 0.sp,
            )
        }
    }
}
