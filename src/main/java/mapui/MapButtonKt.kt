/*
 * Draws a rounded, shadowed outlined button that shows a map icon above a "map view" label by
 * default. MapButton sets the shape, colours, border and a 45dp minimum height, and removes the
 * button's own padding, so any content slot supplies its spacing. MapViewContent is that default
 * content and picks icon and text colours by system theme.
 */
package mapui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * Both content and onClick can be omitted; with no arguments the button shows MapViewContent and
 * does nothing on tap.
 */
@Composable
fun MapButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { MapViewContent() },
    onClick: () -> Unit = {}
) {
    // The shadow uses the same 36dp rounded shape as the button and clips to it, so the shadow and
    // the outline share one outline shape.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .shadow(
                elevation = 15.dp,
                shape = RoundedCornerShape(36.dp),
                clip = true,
                spotColor = Color.Black.copy(alpha = 0.15f)
            )
            .defaultMinSize(minWidth = 1.dp, minHeight = 45.dp),
        shape = RoundedCornerShape(36.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = AppColors.color09,
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        border = BorderStroke(0.5.dp, AppColors.color04.copy(alpha = 0.15f)),
        contentPadding = PaddingValues()
    ) {
        // PaddingValues() passes no inset, so content fills the button's area and spacing comes
        // from the content, such as MapViewContent's 16dp by 12dp padding.
        content()
    }
}

@Composable
fun MapViewContent() {
    // The column aligns children to the start, but the label later overrides this and centres
    // itself, so only the icon stays at the leading edge.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // label text.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_map_view), contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (isSystemInDarkTheme()) {
                // In dark theme the icon is tinted plain black instead of onSurface.
                Color.Black
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )
        // The label picks its colour with the same theme check as the icon, so both turn black
        // together in dark theme.
        Text(
            text = stringResource(R.string.map_view),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = if (isSystemInDarkTheme()) {
                Color.Black
            } else {
                // In light theme the label uses onSurface, which matches the button's
                // contentColor.
                MaterialTheme.colorScheme.onSurface
            },
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp
        )
    }
}
