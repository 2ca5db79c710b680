package app.ui.mapoverlay

import gov.fendabex.mobileapp.R

/** Theme the visit map markers are inflated with. */
object ThemeRes {
    val markerTheme: Int = R.style.MarkerTheme
}
