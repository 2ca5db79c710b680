/*
 * Shows a floating action menu for a selected visit photo. DropdownMenu turns the item's bounds
 * into a popup position through rememberAdaptivePopupPositionProvider, DropdownMenuImpl stacks the
 * rows, and DropdownMenuItem draws each row. The selected item's favorite and cover flags decide
 * which rows appear and how the favorite row is labelled. Clicks go straight to the caller's
 * callbacks. No state is kept here, so every recomposition rebuilds the menu from selectedItem.
 */
package dropdown

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui.mapoverlay.IconResIds
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import visit.details.VisitDetails

/** Fixed width of the menu. */
private val MenuWidth = 250.dp

@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    selectedItem: VisitDetails.SelectedItem?,
    onMakerCoverClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onHidePhoto: () -> Unit,
) {
    // With no selected item, the anchor falls back to an empty rect at the origin and both flags
    // read as false. The popup is then placed as if the item sat at the window's top-left corner.
    val itemOffset = selectedItem?.offset ?: Rect(0f, 0f, 0f, 0f)
    val positionProvider = rememberAdaptivePopupPositionProvider(itemOffset)

    // Placement comes only from itemOffset through the provider. Because onDismissRequest does
    // nothing, the menu goes away only when the caller stops composing it.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = {},
    ) {
        // The caller's modifier is applied to the menu column inside the popup, ahead of the fixed
        // width and background chained onto it.
        DropdownMenuImpl(
            modifier = modifier,
            isFavorite = selectedItem?.favorite ?: false,
            isCover = selectedItem?.cover ?: false,
            onMakeCoverClick = onMakerCoverClick,
            onFavoriteClick = onFavoriteClick,
            onHidePhoto = onHidePhoto,
        )
    }
}

/**
 * Stacks up to three rows on a 250 dp surface that is 90% opaque with rounded corners, separated
 * by 1 dp dividers of 10% black. When the photo is already the cover, the cover row and its
 * divider are dropped, leaving two rows.
 */
@Composable
private fun DropdownMenuImpl(
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    isCover: Boolean = false,
    onMakeCoverClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onHidePhoto: () -> Unit = {},
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .width(MenuWidth)
            .background(
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                shape = RoundedCornerShape(12.dp),
            ),
    ) {
        if (!isCover) {
            DropdownMenuItem(
                text = "Make cover photo",
                iconRes = IconResIds.makeCover,
                onClick = onMakeCoverClick,
            )
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.Black.copy(alpha = 0.1f))
            )
        }

        // The favorite row keeps one icon and one callback but switches its label with isFavorite,
        // so onFavoriteClick is used both for adding and for removing.
        DropdownMenuItem(
            text = if (isFavorite) "Remove from favorites" else "Add to favorites",
            iconRes = IconResIds.favorite,
            onClick = onFavoriteClick,
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Black.copy(alpha = 0.1f))
        )

        DropdownMenuItem(
            text = "Hide photo",
            iconRes = IconResIds.hide,
            onClick = onHidePhoto,
        )
    }
}

/**
 * Draws one tappable row with its label at the start and an icon at the end.
 */
@Composable
private fun DropdownMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
) {
    // Because clickable comes before padding, the padded area is part of the tap target too.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(AppSpacing.defaultSpacing)
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            style = AppTextStyles.labelLarge,
        )
        // The weighted spacer takes all leftover width, which pushes the icon to the row's end
        // while the single-line label stays at the start.
        Spacer(Modifier.weight(1f))
        // The icon has a null contentDescription, so accessibility services identify the row by
        // its label text alone.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
