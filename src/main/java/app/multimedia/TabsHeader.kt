package app.multimedia

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.TabPosition
import androidx.compose.material3.ScrollableTabRow as TabRow
import theme.AppTypography
import app.design.theme.SegmentedControlDefaults
import app.gallery.model.TabModel
import gov.fendabex.mobileapp.feature.entrance.domain.model.StringResource

/**
 * Renders the tabs header and animates the indicator offset whenever the selection changes.
 *
 * Measures each tab label to position the indicator precisely without hard-coded offsets.
 *
 * @param tabs List of segmented control tabs with localized labels.
 * @param selectedTabIndex Currently selected tab index.
 * @param onTabSelected Callback for tab selection (tab).
 */
@Composable
fun TabsHeader(
	modifier: Modifier = Modifier,
	tabs: List<TabModel>,
	selectedTabIndex: Int,
	onTabSelected: (TabModel) -> Unit = {},
) {
	// Captured here because onTextLayout runs outside composition and still needs it to convert
	// pixel widths to Dp.
	val density = LocalDensity.current

	// Holds one slot per tab, grown to tabs.size whenever tabs are added. A slot stays 0.dp, giving
	// a zero-width indicator, until that label has been laid out.
	val tabTextWidths = remember { mutableStateListOf<Dp>().apply { repeat(tabs.size) { add(0.dp) } } }
	while (tabTextWidths.size < tabs.size) tabTextWidths.add(0.dp)

	TabRow(
		selectedTabIndex = selectedTabIndex,
		modifier = modifier.fillMaxWidth(),
		containerColor = SegmentedControlDefaults.TabContainerColor,
		edgePadding = 0.dp,
		indicator = { tabPositions ->
			TabRowDefaults.SecondaryIndicator(
				modifier = Modifier.tabIndicatorOffset(
					currentTabPosition = tabPositions[selectedTabIndex],
					width = tabTextWidths[selectedTabIndex],
				),
				height = 4.dp,
				color = SegmentedControlDefaults.SelectedTextColor,
			)
		},
		divider = {},
	) {
		// The index keys both the width slot and the tab position, so tab order must match the
		// order of tabPositions.
		tabs.forEachIndexed { index, tab ->
			Tab(
				selected = selectedTabIndex == index,
				onClick = { onTabSelected(tab) },
				text = {
					val label = when (val tabLabel = tab.label) {
						is StringResource.Resource -> stringResource(tabLabel.id)
						is StringResource.Simple -> tabLabel.text
					}

					Text(
						text = label,
						color = if (selectedTabIndex == index) SegmentedControlDefaults.SelectedTextColor
						else SegmentedControlDefaults.UnselectedTextColor,
						fontSize = 16.sp,
						fontWeight = FontWeight.SemiBold,
						fontFamily = AppTypography.fontFamily,
						letterSpacing = 0.sp,
						textAlign = TextAlign.Center,
						// Records the measured label width so the indicator can match it
						onTextLayout = { textLayoutResult ->
							tabTextWidths[index] = with(density) { textLayoutResult.size.width.toDp() }
						},
					)
				},
				selectedContentColor = SegmentedControlDefaults.SelectedTextColor,
				unselectedContentColor = SegmentedControlDefaults.UnselectedTextColor,
			)
		}
	}
}

/**
 * Animates and positions the tab indicator under the selected tab label.
 */
fun Modifier.tabIndicatorOffset(
	currentTabPosition: TabPosition,
	width: Dp,
): Modifier = composed {
	// Width and offset animate separately, so the indicator slides and resizes at once. For a tab
	// spanning 100–200 dp with a 60 dp label, the offset is (100 + 200 − 60) / 2 = 120 dp.
	val targetWidth by animateDpAsState(
		targetValue = width,
		animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
	)

	// Centers the indicator within the tab bounds
	val animatedOffset by animateDpAsState(
		targetValue = (currentTabPosition.left + currentTabPosition.right - width) / 2,
		animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
	)

	// Filling the width, then aligning to BottomStart, measures the offset from the row's left
	// edge, the same origin as TabPosition.left, and keeps the indicator on the bottom.
	this
		.fillMaxWidth()
		.wrapContentSize(Alignment.BottomStart)
		.offset(x = animatedOffset)
		.width(targetWidth)
}
