package listresources

import gov.fendabex.mobileapp.R

/** Texts of the edit-list sheet. */
object ListStrings {
    @JvmField val edit_list_title: Int = R.string.edit_list_title
}
