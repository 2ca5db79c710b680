package userlists

import gov.fendabex.mobileapp.R

/** Dialog themes of the user-list sheets (the edit-list sheet looks like the create-list one). */
object ThemeStyles {
    @JvmField val BOTTOM_SHEET: Int = R.style.CreateListSheet
}
