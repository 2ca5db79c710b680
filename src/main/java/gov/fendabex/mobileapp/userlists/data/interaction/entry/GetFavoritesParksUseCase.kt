/*
 * Returns the park entries of the favorites list. It fetches the list of type FAVORITE, reads that
 * list's entries once, and keeps only entries whose item type is PARK.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Maybe

class GetFavoritesParksUseCase
constructor(
    private val userEntryRepository: UserEntryRepository,
    private val userListRepository: UserListRepository
) {
    operator fun invoke(): Maybe<List<UserList.Entry>> = userListRepository
        .getListByType(UserList.Type.FAVORITE)
        .flatMapMaybe { userEntryRepository.getEntries(it).firstElement() }
        .map { entries ->
            entries.filter { entry -> entry.itemType == UserListItemType.PARK }
        }
}
