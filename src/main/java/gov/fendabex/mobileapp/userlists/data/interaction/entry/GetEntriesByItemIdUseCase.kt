/*
 * Finds every list entry that refers to one item, matching both its id and its UserListItemType.
 * It delegates to UserEntryRepository and returns the repository's Maybe unchanged.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository

import io.reactivex.rxjava3.core.Maybe

class GetEntriesByItemIdUseCase
constructor(private val userEntryRepository: UserEntryRepository) {
    operator fun invoke(itemId: String, itemType: UserListItemType): Maybe<List<UserList.Entry>> =
        userEntryRepository.getEntriesByItemId(itemId, itemType)
}
