package userlists

import gov.fendabex.mobileapp.R

/** Texts of the user-list entry rows. */
object UserListStrings {
    @JvmField val note_prompt: Int = R.string.note_placeholder
}
