package userlists

import gov.fendabex.mobileapp.R

/** Dialog themes of the user-list note sheet (looks like the create-list sheet). */
object SheetStyles {
    @JvmField val editNoteSheet: Int = R.style.CreateListSheet
}
