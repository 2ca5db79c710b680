/*
 * Renders the rows of an expanded search result list: one row per category and one per place, each
 * a clickable surface with a trailing chevron. Both row functions hand the same query and
 * SearchHighlighter to HighlightedText for title and description, and each row decides for itself
 * which of those texts gets the highlight flag. The caller owns all state and navigation: each row
 * only forwards taps to its onClick lambda and keeps nothing but the interaction source of a place
 * row.
 */
package app.search.moreresult

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.park.items.ParkItem
import app.park.items.ParkItem.Place2
import gov.fendabex.mobileapp.R
import app.search3.SearchHighlighter
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import ui.search.highlight.HighlightedText

/**
 * Lays out a category row as an optional leading image, a title and description column, and a
 * chevron; the whole row, not just the text, triggers onClick.
 */
@Composable
fun ResultCategoryItem(
    modifier: Modifier = Modifier,
    item: ParkItem.Category,
    textHighlighter: SearchHighlighter,
    query: String,
    onClick: () -> Unit,
) {
    // Modifiers apply in order, so the surface color is drawn on the full rectangle before clip,
    // while the 8dp rounded clip affects what follows, including the click ripple; the horizontal
    // padding comes last so it is also clickable.
    Row(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.surface
            )
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // With no icon the text starts directly after the row's horizontal padding instead of
        // after a padded image.
        if (item.icon != null) {
            ResultCategoryImage(
                Modifier.padding(top = 9.dp, end = 16.dp, bottom = 9.dp),
                item.icon,
                item
            )
        }
        // weight(1f) gives the text column all width left over after the image and the chevron, so
        // long titles wrap within their two lines instead of pushing the chevron off screen.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(bottom = 12.dp)
                .weight(1f)
        ) {
            HighlightedText(
                modifier = Modifier.fillMaxWidth(),
                query = query,
                highlight = true,
                truncate = false,
                text = item.title,
                textStyle = AppTextStyles.titleLarge,
                textHighlighter = textHighlighter,
                maxLines = 2
            )
            // A blank description draws nothing, so the row shrinks to the title alone; when
            // shown, the description is highlighted only for LOCATION_CATEGORY categories and is
            // passed truncate = true, unlike the title.
            if (item.description.isNotBlank()) {
                HighlightedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    query = query,
                    highlight = item.type == ParkItem.Category.CategoryType.LOCATION_CATEGORY,
                    truncate = true,
                    text = item.description,
                    textStyle = AppTextStyles.labelSmall,
                    textHighlighter = textHighlighter,
                    maxLines = 2
                )
            }
        }

        // Decorative only: contentDescription is null, so accessibility services skip it.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Lays out a place row, whose highlighting and indent both depend on categoryId: the two special
 * ids mark a place matched by its title or its description, and any other id leaves both texts
 * unhighlighted.
 */
@Composable
fun ResultPlaceItem(
    modifier: Modifier = Modifier,
    item: Place2,
    textHighlighter: SearchHighlighter,
    query: String,
    onClick: () -> Unit,
) {

    // The clickable here is built with a remembered interaction source and an explicit bounded
    // ripple, so the ripple stays within the clipped rounded shape, and the interaction source
    // survives recomposition.
    Row(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.surface
            )
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true)
                ) {
                    onClick()
                }
            )
            .padding(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Title and description matches are shown without the leading indent
        if (item.categoryId != "title_category_id" && item.categoryId != "description_category_id") {
            // Rows with any other categoryId get 24dp of leading space before the image.
            Spacer(modifier = Modifier.size(24.dp))
        }

        // With 9dp top and bottom padding around a 48dp image, the image alone sets a minimum row
        // height of 9 + 48 + 9 = 66dp, since this text column has no vertical padding of its own.
        ResultPlaceImage(
            Modifier
                .padding(top = 9.dp, end = 16.dp, bottom = 9.dp)
                .size(48.dp),
            item.imageBackgroundResource,
            item.placeType
        )

        Column(modifier = Modifier.weight(1f)) {
            // Example: categoryId "description_category_id" gives no leading spacer, a plain title
            // and a highlighted description; "title_category_id" gives the reverse; any other id
            // gives the spacer and two plain texts.
            HighlightedText(
                modifier = Modifier.fillMaxWidth(),
                query = query,
                highlight = item.categoryId == "title_category_id",
                truncate = false,
                text = item.title,
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp
                ),
                textHighlighter = textHighlighter,
                maxLines = 2
            )
            // The place description is limited to one line, whereas a category row allows two.
            if (item.description.isNotBlank()) {
                HighlightedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    query = query,
                    highlight = item.categoryId == "description_category_id",
                    truncate = true,
                    text = item.description,
                    textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTextStyles.fontFamily,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.sp
                    ),
                    textHighlighter = textHighlighter,
                    maxLines = 1
                )
            }
        }

        // The optional trailing icon is drawn between the text and the chevron; ResultPlaceIcon
        // itself ignores backgrounds that are not drawables.
        if (item.icon != null) {
            ResultPlaceIcon(
                Modifier.padding(start = 16.dp),
                item.icon
            )
        }

        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The optional trailing icon of a place row: a drawable icon drawn 24dp in onSurfaceVariant; other
 * backgrounds draw nothing.
 */
@Composable
private fun ResultPlaceIcon(modifier: Modifier, icon: BackgroundResource) {
    // ImageVector.vectorResource can only load vector drawables, so a Drawable id here has to
    // point to a vector resource.
    if (icon is BackgroundResource.Drawable) {
        Icon(
            imageVector = ImageVector.vectorResource(icon.id),
            contentDescription = null,
            modifier = modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
