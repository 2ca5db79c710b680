package gov.fendabex.mobileapp.userlists.data.repository

import gov.fendabex.mobileapp.userlists.data.model.UserList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface UserListRepository {

    /**
     * A Single has to emit exactly one list or fail, so callers get no empty case.
     */
    fun getListByType(type: UserList.Type): Single<UserList>

    /**
     * Add a new list with the provided data
     *
     * @param name The name the user provided for the list.
     * @param position The position of the list
     */
    fun addList(name: String, position: Int?): Completable

    /**
     * Delete the provided list
     */
    fun deleteList(userList: UserList): Completable

    /**
     * Update the provided list with any new information.
     */
    fun editList(userList: UserList): Completable

    /**
     * parkCode is nullable, so callers may ask for lists without naming a park.
     */
    fun getLists(parkCode: String?): Single<List<UserList>>
}
