package userlists

import gov.fendabex.mobileapp.R

/** Art of the user-list entry rows (the note mark uses the edit vector until a note icon is in the resources). */
object UserListDrawables {
    @JvmField val ic_note: Int = R.drawable.ic_edit
}
