/*
 * Draws the 48dp thumbnail shown beside a search result, as a remote image, a tinted vector icon
 * or a flat color tile, depending on which BackgroundResource variant it receives. The three
 * public entry points for categories, places and subcategories each build their own size, padding
 * or clip modifier and pick a tint or placeholder. They then hand off to ResultImage, which
 * dispatches to one private renderer. Category results also get a rounded background color and an
 * icon tint from categoryColors.
 */
package app.search.moreresult

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.resid.PlatformDefaults
import app.park.items.ParkItem.Category
import app.park.items.ParkItem.Category.CategoryType
import app.park.items.ParkItem.Place2.PlaceType
import gov.fendabex.mobileapp.R
import design.image.NpsImage
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import java.net.URL

@Composable
private fun IconImage(@DrawableRes resource: Int, tint: Color, modifier: Modifier = Modifier) {
    // The null content description marks the icon as decorative for accessibility.
    Icon(
        imageVector = ImageVector.vectorResource(resource),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}

@Composable
private fun Image(url: URL?, modifier: Modifier = Modifier, @DrawableRes placeholder: Int? = null) {
    // Every remote image is clipped to 4dp rounded corners. A null url is passed on as a null
    // imageUrl, with the grey3 background and the optional placeholder still set.
    NpsImage(
        modifier.clip(RoundedCornerShape(4.dp)),
        ImageUiModel(
            null,
            imageUrl = url?.toString(),
            imageType = ImageType.LowLevel,
            backgroundColor = ColorSource.ResourceColor(R.color.grey3),
            placeholderImage = placeholder
        ),
        true
    )
}

@Composable
private fun ImageColor(@ColorRes resource: Int, modifier: Modifier = Modifier) {
    // The Box has no content, so the caller's modifier must give it a size. Otherwise the swatch
    // has no area to fill.
    Box(modifier.background(colorResource(resource), RoundedCornerShape(4.dp)))
}

@Composable
fun ResultCategoryImage(
    modifier: Modifier,
    image: BackgroundResource?,
    category: Category,
) {
    val (imageColor, backgroundColor) = categoryColors(category)
    // The rounded background is added only when categoryColors supplies one. Otherwise the
    // caller's modifier is used unchanged.
    Box(
        modifier = modifier.then(backgroundColor
            ?.let { Modifier.background(it, RoundedCornerShape(4.dp)) }
            ?: Modifier),
        contentAlignment = Alignment.Center
    ) {
        val sizeModifier = Modifier.size(48.dp)

        // Drawable icons, except on self-guided tours, are inset 14dp on each side, leaving a 20dp
        // glyph in the 48dp box. All other images fill the box and are clipped to rounded corners.
        val maybePaddingAndSizeModifier = sizeModifier.then(
            if (image is BackgroundResource.Drawable &&
                category.type != CategoryType.SELF_GUIDED_TOUR
            ) {
                Modifier.padding(14.dp)
            } else {
                Modifier.clip(RoundedCornerShape(4.dp))
            }
        )

        // The tint is chosen in this order: the category's icon color, then onSurface for the
        // inset drawables, then Unspecified, which leaves the icon's own colors.
        ResultImage(
            modifier = maybePaddingAndSizeModifier,
            image = image,
            color =
            if (imageColor != null) {
                imageColor
            } else if (
                image is BackgroundResource.Drawable &&
                category.type != CategoryType.SELF_GUIDED_TOUR) {
                MaterialTheme.colorScheme.onSurface
            } else {
                Color.Unspecified
            },
        )
    }
}

@Composable
private fun ResultImage(
    modifier: Modifier = Modifier,
    image: BackgroundResource?,
    color: Color = Color.Unspecified,
    @DrawableRes placeholder: Int? = null
) {
    // ColorArgb, null and any other variant all fall back to an image with no url, so only the
    // background and the placeholder show.
    when (image) {
        is BackgroundResource.Image ->
            Image(image.url, modifier, placeholder)
        is BackgroundResource.Drawable ->
            IconImage(image.id, color, modifier)
        is BackgroundResource.Color ->
            ImageColor(image.id, modifier)
        is BackgroundResource.ColorArgb ->
            Image(url = null, modifier, placeholder)
        else ->
            Image(url = null, modifier, placeholder)

    }
}

@Composable
fun ResultPlaceImage(
    modifier: Modifier,
    image: BackgroundResource.Image?,
    type: PlaceType,
) {
    // Despite its name, this value only sets the 48dp size and adds no padding.
    val padding = modifier.size(48.dp)

    // Only trails get a default placeholder. For a null image, that placeholder is what fills the
    // tile.
    ResultImage(
        modifier = padding,
        image = image,
        placeholder =
            if (type == PlaceType.TRAIL)
                PlatformDefaults.DEFAULT_VALUE
            else
                null,
    )
}

@Composable
fun ResultSubCategoryImage(
    modifier: Modifier,
    image: BackgroundResource?,
) {
    // Because padding follows size, the content area is 48 − 2×14 = 20dp.
    val padding = modifier.size(48.dp).padding(14.dp)

    // The fixed grey tint only takes effect when the image is a Drawable.
    ResultImage(
        modifier = padding,
        image = image,
        color = Color(0xFF707071),
    )
}

/** Returns the icon color and the background color for the given category, or nulls if none apply. */
fun categoryColors(category: Category): Pair<Color?, Color?> {
    // Each listed type uses a white icon. Unlisted types return two nulls, so ResultCategoryImage
    // draws no background and falls back to its other tint rules.
    return when (category.type) {
        CategoryType.PASSPORT_STAMP -> Color.White to Color(0xFF436981)
        CategoryType.SAVED -> Color.White to Color(0xFFA09D8B)
        CategoryType.CALENDAR -> Color.White to Color(0xFF436981)
        CategoryType.FEE -> Color.White to Color(0xFF8D5F50)
        CategoryType.NEWS -> Color.White to Color(0xFF644F47)
        CategoryType.POSTCARD -> Color.White to Color(0xFF527E63)
        else -> (null to null)
    }
}
