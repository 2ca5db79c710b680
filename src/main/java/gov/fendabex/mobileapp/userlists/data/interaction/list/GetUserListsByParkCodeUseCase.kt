/*
 * Fetches the lists tied to one park code by passing that code to the repository's getLists and
 * returning the result.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Single

class GetUserListsByParkCodeUseCase(private val userListRepository: UserListRepository) {

    operator fun invoke(parkCode: String): Single<List<UserList>> =
        userListRepository.getLists(parkCode)
}
