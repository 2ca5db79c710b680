/*
 * Fetches lists through the same repository getLists call as the park-code lookup, but passes null
 * instead of a code.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Single

class GetUserListsUseCase(private val userListRepository: UserListRepository) {

    operator fun invoke(): Single<List<UserList>> =
        userListRepository.getLists(null)
}
