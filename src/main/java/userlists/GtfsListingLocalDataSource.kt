/*
 * Holds string resource ids for the list delete dialog: its title, the park and item messages, a
 * default list name and button labels.
 */
package userlists

import gov.fendabex.mobileapp.R

/** Texts of the user-list delete confirmation dialog. */
object GtfsListingLocalDataSource {
    val deleteTitle: Int = R.string.userlists_delete_title
    val defaultListName: Int = R.string.new_list
    val deleteParkMessage: Int = R.string.userlists_delete_park_message
    val deleteItemMessage: Int = R.string.userlists_delete_item_message
    val confirmLabel: Int = R.string.delete
    val cancelLabel: Int = R.string.cancel
}
