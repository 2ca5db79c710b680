/*
 * Fetches the single list of the requested type from the repository and returns that Single
 * without changing it.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Single

class GetUserListByTypeUseCase(private val userListRepository: UserListRepository) {

    operator fun invoke(type: UserList.Type): Single<UserList> =
        userListRepository.getListByType(type)
}
