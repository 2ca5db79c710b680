/*
 * Computes the popup's window offset from the selected item's rectangle and ignores the anchor
 * bounds that Popup passes in. The horizontal side depends on which half of the window the item's
 * left edge falls in. The vertical side prefers space above the item. All pixel sizes come from
 * AppSpacing.defaultSpacing converted with the current density.
 */
package dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import compose.bridge.AppSpacing

@Composable
fun rememberAdaptivePopupPositionProvider(
    itemOffset: Rect,
): PopupPositionProvider {

    val density = LocalDensity.current
    return object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {

            val windowHeight = windowSize.height.toFloat()
            val popupHeight = popupContentSize.height

            // Spacing is half of defaultSpacing in pixels. For example, with 16 px spacing, a
            // left-half item at x 100 gets x = 100 − 8 = 92.
            val spacing = with(density) { AppSpacing.defaultSpacing.toPx() } / 2

            // Determine horizontal side
            val halfWindowWidth = windowSize.width / 2f
            val isLeftSide = itemOffset.topLeft.x < halfWindowWidth
            val x = if (isLeftSide) {
                itemOffset.topLeft.x.toInt() - spacing.toInt()
            } else {
                // For a right-half item: with a 1000 px window, a 600 px popup, the item at x 700
                // and spacing 8, x = 700 − 8 − (600 − 500) = 592.
                itemOffset.topLeft.x.toInt() - spacing.toInt() - (popupContentSize.width - halfWindowWidth).toInt()
            }

            // Determine vertical side: above the item when the popup fits there,
            // or when it fits below neither and there is at least as much room above
            val spaceAbove = itemOffset.topLeft.y
            val spaceBelow = windowHeight - itemOffset.bottomLeft.y
            val margin = with(density) { AppSpacing.defaultSpacing.toPx() } * 2
            val extraMargin = with(density) {
                (AppSpacing.defaultSpacing * 2).toPx()
            }
            // Margin and extraMargin are each twice defaultSpacing. With 16 px spacing and a 200
            // px popup, requiredSpace is 264, so an item whose top is at 300 goes above with y =
            // 300 − 200 − 32 = 68.
            val requiredSpace = popupHeight + margin + extraMargin
            val y = if (spaceAbove >= requiredSpace || !(spaceBelow >= requiredSpace) && spaceAbove >= spaceBelow) {
                (itemOffset.topLeft.y - popupHeight - margin).toInt()
            } else {
                (itemOffset.bottomLeft.y + margin).toInt()
            }

            return IntOffset(x, y)

        }
    }
}
