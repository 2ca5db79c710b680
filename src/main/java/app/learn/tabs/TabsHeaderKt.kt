/*
 * Renders a scrollable row of section tabs whose underline is as wide as the selected tab's text,
 * not the whole tab. Each tab's Text reports its laid-out width into a shared snapshot-state list.
 * The indicator reads the selected entry from that list to size itself and to centre itself under
 * the tab, animating as the selection moves. Titles come from StringResource values, whose
 * resource arguments are formatted recursively.
 */
package app.learn.tabs

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.common.domain.StringResource
import app.home.sections.SectionTitle
import androidx.compose.material3.TabPosition
import androidx.compose.material3.ScrollableTabRow as TabRow
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import androidx.compose.animation.core.LinearEasing

/**
 * selectedTabIndex must be a valid index into tabs, since the indicator uses it to index both
 * tabPositions and tabTextWidths.
 */
@Composable
fun TabsHeader(
    modifier: Modifier = Modifier,
    tabs: List<SectionTitle>,
    selectedTabIndex: Int,
    onTabClick: (SectionTitle) -> Unit = {}
) {
    val density = LocalDensity.current
    // Measured text width of each tab, used as the indicator width.
    val tabTextWidths = remember { mutableStateListOf<Dp>().apply { repeat(tabs.size) { add(0.dp) } } }
    // Setting divider to an empty lambda removes the row's built-in divider line. An edgePadding
    // of 0.dp starts the first tab flush with the row's edge.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = AppColors.color04,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp)
            .background(AppColors.color04),
        edgePadding = 0.dp,
        divider = {},
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(
                    currentTabPosition = tabPositions[selectedTabIndex],
                    customTabWidth = tabTextWidths[selectedTabIndex]
                ),
                height = 4.dp,
                color = AppColors.color09
            )
        },
    ) {
        // onTextLayout converts each tab's measured pixel width to Dp with the current density and
        // stores it at the tab's own index.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabClick(tab) },
                selectedContentColor = AppColors.color09,
                unselectedContentColor = AppColors.color26,
                text = {
                    Text(
                        tab.title.format(),
                        fontFamily = AppTextStyles.fontFamilyResolver,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        letterSpacing = 0.sp,
                        color = if (selectedTabIndex == index) AppColors.color09 else AppColors.color26,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        onTextLayout = {
                            tabTextWidths[index] =
                                with(density) { it.size.width.toDp() }
                        }
                    )
                }
            )
        }
    }
}

/**
 * A Simple value returns its text as is. For a Resource, each argument is formatted first, so
 * nested resources become strings before they are passed to stringResource. The function must be
 * Composable because stringResource reads the current composition's resources.
 */
@Composable
private fun StringResource.format(): String = when (this) {
    is StringResource.Simple -> text
    is StringResource.Resource -> stringResource(id, *args.map { it.format() }.toTypedArray())
}

// Places an indicator of customTabWidth under the current tab, animating its offset and width.
@Stable
fun Modifier.tabIndicatorOffset(
    currentTabPosition: TabPosition,
    customTabWidth :Dp
): Modifier = composed {
    // The width animates linearly over 250 ms toward the selected tab's text width.
    val currentTabWidth by animateDpAsState(
        targetValue = customTabWidth,
        animationSpec = tween(250, easing = LinearEasing)
    )
    // The indicator is centred within the tab. For example, a tab at left 100dp with width 120dp
    // and text width 80dp gives an offset of 100 + (120 − 80) / 2 = 120dp.
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left + (currentTabPosition.width - customTabWidth) / 2,
        animationSpec = tween(250, easing = LinearEasing)
    )
    // fillMaxWidth followed by wrapContentSize(BottomStart) pins the indicator to the bottom-left
    // of the row. As a result, the x offset is measured from the row's left edge.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
}

// The thin line drawn above the Learn tab's header.
@Composable
fun TabsDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = AppColors.color26)
}
