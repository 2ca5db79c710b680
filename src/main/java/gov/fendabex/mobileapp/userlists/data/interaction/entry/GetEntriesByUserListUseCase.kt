/*
 * Streams the entries of one user list from UserEntryRepository. Unlike the Maybe lookups, the
 * result is a Flowable and may emit more than one list.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository

import io.reactivex.rxjava3.core.Flowable

class GetEntriesByUserListUseCase
constructor(private val userEntryRepository: UserEntryRepository) {
    operator fun invoke(userList: UserList): Flowable<List<UserList.Entry>> = userEntryRepository.getEntries(userList)
}
