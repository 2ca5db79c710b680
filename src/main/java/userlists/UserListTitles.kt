package userlists

import gov.fendabex.mobileapp.R

/**
 * Title string of each built-in list type; a custom (OTHER) list shows its own name.
 */
object UserListTitles {
    val favorite: Int = R.string.user_list_favorites
    val visited: Int = R.string.my_list_parks_i_have_visited
    val other: Int = R.string.new_list
}
