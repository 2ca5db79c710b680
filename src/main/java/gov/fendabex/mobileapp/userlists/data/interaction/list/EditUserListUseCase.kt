/*
 * Saves changes to an existing list by passing the whole UserList to the repository and returning
 * its Completable unchanged.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Completable

class EditUserListUseCase(private val userListRepository: UserListRepository) {

    operator fun invoke(userList: UserList): Completable =
        userListRepository.editList(userList)
}
