/*
 * Creates a list by passing the name and optional position straight to the repository; the caller
 * subscribes to the returned Completable.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.list

import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Completable

class CreateUserListUseCase(private val userListRepository: UserListRepository) {

    operator fun invoke(name: String, position: Int?): Completable =
        userListRepository.addList(name, position)
}
