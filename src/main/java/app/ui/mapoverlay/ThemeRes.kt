package app.ui.mapoverlay

import gov.fendabex.mobileapp.R

/** Theme the visit map markers are inflated with. */
object ThemeRes {
    val markerTheme: Int = R.style.MarkerTheme

    /** Theme of the add/edit visit sheet. */
    val bottomSheetDialog: Int = R.style.AppTheme_BottomSheetDialog
}
