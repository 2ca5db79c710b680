package park.widget

import gov.fendabex.mobileapp.R

/** Drawables of the park widget: the image placeholder, the card shade, the logo and the header icon. */
object WidgetDrawables {
    val placeholder: Int = R.drawable.park_placeholder
    val cardBackground: Int = R.drawable.widget_card_background
    val logo: Int = R.drawable.logo_with_flaming_arrowheads
    val headerIcon: Int = R.drawable.ic_basic_info_map_pin
}
