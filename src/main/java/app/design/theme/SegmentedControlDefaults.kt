package app.design.theme

import androidx.compose.ui.graphics.Color
import compose.bridge.AppColors

/**
 * Colours of a segmented control's tabs (the multimedia tabs header): a white row, the primary
 * colour on the selected label and the secondary text colour on the others.
 */
object SegmentedControlDefaults {
    val TabContainerColor: Color get() = AppColors.color09
    val SelectedTextColor: Color get() = AppColors.primary
    val UnselectedTextColor: Color get() = AppColors.secondaryText
}
