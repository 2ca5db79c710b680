/*
 * Shows a tappable preview and, when isCollapsed is false and isOverFlowing is true, fades in a
 * theme-dependent image over the preview's bottom edge and a ReadMoreButton below it. The preview
 * box, the overlay image and the button all call the same onClick. The caller therefore owns the
 * collapsed state and changes it in that callback. Only the button shows a ripple; the other two
 * targets pass a null indication.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import gov.fendabex.mobileapp.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ReadMoreLayout(
    modifier: Modifier = Modifier,
    previewContent: @Composable () -> Unit = {},
    isCollapsed: Boolean,
    isOverFlowing: Boolean,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole preview area is a click target with no visual feedback, and its interaction
        // source is remembered so it survives recomposition.
        Box(
            modifier = Modifier.fillMaxWidth().clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
        ) {
            previewContent()
            // It comes after previewContent so it draws on top of it, aligned to the Box's bottom.
            // The package-qualified name picks the plain AnimatedVisibility, not the ColumnScope
            // overload from the enclosing Column.
            androidx.compose.animation.AnimatedVisibility(
                visible = !isCollapsed && isOverFlowing,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Drawable resources for the dark and the light theme
                GlideImage(
                    model = if (isSystemInDarkTheme()) R.drawable.read_more_layout_model else R.drawable.read_more_layout_model_034b,
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier.fillMaxWidth().clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onClick
                    ).align(Alignment.BottomCenter)
                )
            }
        }
        // It uses the same visibility condition as the overlay, so the image and the button fade
        // in and out together; as a Column child it sits below the preview box.
        AnimatedVisibility(visible = !isCollapsed && isOverFlowing, enter = fadeIn(), exit = fadeOut()) {
            // The button's click handler is attached here with a bounded ripple, unlike the silent
            // preview and image targets.
            ReadMoreButton(
                modifier = Modifier.padding(top = 16.dp, end = 8.dp)
                    .clickable(
                        indication = ripple(bounded = true),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onClick() }
                    )
            )
        }
    }
}
