/*
 * Fetches the list entries tied to one park code from UserEntryRepository. The result is a Maybe,
 * so the caller gets at most one list.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository

import io.reactivex.rxjava3.core.Maybe

class GetEntriesByParkCodeUseCase
constructor(private val userEntryRepository: UserEntryRepository) {
    operator fun invoke(parkCode: String): Maybe<List<UserList.Entry>> = userEntryRepository.getEntriesByParkCode(parkCode)
}
