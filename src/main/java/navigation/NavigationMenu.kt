/*
 * Renders a rounded bottom navigation bar from a list of Navigation entries, with one tappable
 * icon-and-label column per entry. drawNavigationBar walks the list, maps each entry to a fixed
 * screen tag and a section callback, and hands each column to drawItem. drawItem picks the tint
 * and icon from the selected flag and the system dark theme. A tap runs the entry's own onClick
 * and then the section callback. Only the settings entry passes a badge flag, and the badge dot
 * comes from NavigationMenuSingletons.
 */
package navigation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home3.Navigation
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

/**
 * Shared by the bar's shadow, background and clip, so all three follow the same rounded outline.
 */
private val shape = RoundedCornerShape(40.dp)

@Composable
private fun drawItem(
    item: Navigation.SimpleItem,
    selected: Boolean = false,
    onClick: () -> Unit,
    shownBadge: Boolean = false
) {
    val isDark = isSystemInDarkTheme()
    // Selected items use a fixed app color for each theme; unselected items use the theme's
    // onSurface at 60% alpha in dark mode and a fixed app color in light mode.
    val color = when {
        selected -> if (isDark) AppColors.color16 else AppColors.color02
        else -> if (isDark) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f) else AppColors.color26
    }
    // painterResource loads whichever of the two ids this picks, so both icon and iconSelected
    // must be valid drawable resources.
    val iconRes = when (selected) {
        true -> item.iconSelected
        false -> item.icon
    }

    // Remembered so the same source survives recomposition and the clickable keeps tracking a
    // press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }

    // The Box lets the badge overlay the column: the column sets the Box's size and the badge is
    // aligned to its top end.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here: the background also covers the 10 dp vertical padding, but
        // clickable sits inside that padding, so only the 80 dp wide content area reacts to
        // presses. In the click handler, item.onClick runs before the section callback, and if it
        // throws, the callback is skipped.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(vertical = 10.dp)
                .width(80.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    onClick = {
                        item.onClick.invoke()
                        onClick()
                    }
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so the Text label below is the only accessible name.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color,
            )

            Text(
                text = item.label,
                modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
                color = color,
                style = AppTextStyles.labelSmallVariant
            )
        }
        // With the 80 dp column and 21 dp end padding, the 8 dp dot spans 51 to 59 dp from the
        // left and starts 4 dp from the top. The 24 dp icon spans 28 to 52 dp and starts at 10 dp,
        // so the dot overlaps the icon's top-right corner.
        AnimatedVisibility(
            visible = shownBadge,
            modifier = Modifier
                .padding(top = 4.dp, end = 21.dp)
                .align(Alignment.TopEnd),
            content = NavigationMenuSingletons.animatedVisibilityContent
        )
    }
}

/**
 * screenTag selects items by exact match: each section compares it with its own fixed tag. A null
 * or unknown tag leaves every item unselected, and two entries of the same section would both be
 * highlighted.
 */
@SuppressLint("ComposableNaming")
@Composable
fun drawNavigationBar(
    items: List<Navigation>,
    screenTag: String?,
    onHomeClick: () -> Unit,
    onSavedClick: () -> Unit,
    onLearnClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The shadow comes before the clip, so it is drawn outside the rounded outline. The final clip
    // keeps the items' unbounded ripples inside the bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(65.dp)
            .shadow(
                2.dp,
                shape,
                ambientColor = Color.Black.copy(alpha = 0.6f),
                spotColor = Color.Black.copy(alpha = 0.25f)
            )
            .background(MaterialTheme.colorScheme.background, shape)
            .clip(shape),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items are drawn in list order and spaced evenly across the 65 dp tall bar.
        items.forEach { navItem ->
            when (navItem) {
                is Navigation.ContextualItem -> {
                    // Each section fixes both the tag that marks it selected and the callback it
                    // forwards. These entries never pass shownBadge, so it stays false.
                    when (navItem.category) {
                        Navigation.Section.Home -> {
                            drawItem(
                                item = navItem.item,
                                selected = screenTag == "global_home_screen",
                                onClick = onHomeClick
                            )
                        }

                        Navigation.Section.Saved -> {
                            drawItem(
                                item = navItem.item,
                                selected = screenTag == "user_screen",
                                onClick = onSavedClick
                            )
                        }

                        Navigation.Section.Learn -> {
                            drawItem(
                                item = navItem.item,
                                selected = screenTag == "learn_screen",
                                onClick = onLearnClick
                            )
                        }
                    }
                }

                is Navigation.SettingsItem -> {
                    // Only this branch forwards a badge flag, and it takes the flag from the item
                    // itself.
                    drawItem(
                        item = navItem.item,
                        selected = screenTag == "setting_screen",
                        onClick = onSettingsClick,
                        shownBadge = navItem.shownBadge
                    )
                }
            }
        }
    }
}
