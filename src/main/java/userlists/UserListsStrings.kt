package userlists

import gov.fendabex.mobileapp.R

/** Texts of the create-list sheet. */
object UserListsStrings {
    @JvmField val createListTitle: Int = R.string.create_list
}
