/*
 * Turns a UserList callback into a no-argument action that hands it the section's userList
 * whenever invoked.
 */
package app.userlists.ui

import gov.fendabex.mobileapp.userlists.data.model.UserList
import ui.userlists.UserListSavedUIModel as SavedListSection

class EntryClickAction(
    private val onClick: (UserList) -> Unit,
    private val section: SavedListSection
) : () -> Unit {
    private fun click() = onClick(section.userList)
    override fun invoke() {
        click()
    }
}
