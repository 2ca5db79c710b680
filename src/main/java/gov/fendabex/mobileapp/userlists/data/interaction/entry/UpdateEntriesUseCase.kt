/*
 * Updates any number of entries in one repository call by spreading the vararg array into
 * updateEntries. With no arguments, an empty array is still passed.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository

import io.reactivex.rxjava3.core.Completable

class UpdateEntriesUseCase
constructor(private val userEntryRepository: UserEntryRepository) {
    operator fun invoke(vararg entries: UserList.Entry): Completable =
        userEntryRepository.updateEntries(*entries)
}
