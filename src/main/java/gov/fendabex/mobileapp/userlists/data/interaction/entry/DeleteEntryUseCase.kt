/*
 * Deletes one list entry by passing it to UserEntryRepository. The returned Completable does
 * nothing until subscribed, then reports the repository's result.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository

import io.reactivex.rxjava3.core.Completable

class DeleteEntryUseCase
constructor(private val userEntryRepository: UserEntryRepository) {
    operator fun invoke(userEntry: UserList.Entry): Completable =
        userEntryRepository.deleteEntry(userEntry)
}
