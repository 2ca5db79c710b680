/*
 * Deletes the given list by delegating to the repository; nothing happens until the caller
 * subscribes to the returned Completable.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Completable

class DeleteUserListUseCase(private val userListRepository: UserListRepository) {

    operator fun invoke(userList: UserList): Completable =
        userListRepository.deleteList(userList)
}
