/*
 * Creates, edits, deletes and reads user lists through the DAO, with model and entity conversion
 * done by the mapping extensions. New lists always get type OTHER, A_Z sorting and a trimmed name,
 * and their order is either given by the caller or one past the stored maximum. The read methods
 * attach an entry count from the DAO to each list when building the model.
 */
package app.presenters

import app.data.dao.UserListDao
import gov.fendabex.mobileapp.data.entity.UserListEntity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import mapping.toUserList
import mapping.toUserListEntity

class UserListRepositoryImpl(private val userListsDao: UserListDao) : UserListRepository {
    // Without an explicit order the new list goes after the current highest order.
    override fun addList(name: String, order: Int?): Completable =
        (order?.let { Single.just(it) }
            ?: userListsDao.maxUserListOrder()
                .map(NextListOrder)
                .onErrorReturnItem(0))
            .flatMapCompletable {
                // With an explicit order of 3 the list gets order 3. Without one, a stored maximum
                // of 7 gives 8, and a failed maximum query gives 0.
                userListsDao.insertUserList(
                    UserListEntity(
                        name = name.trim(),
                        order = it,
                        type = UserList.Type.OTHER,
                        sorting = UserListSorting.A_Z
                    )
                )
            }

    override fun deleteList(userList: UserList): Completable =
        userListsDao.deleteUserList(userList.id)

    override fun editList(userList: UserList): Completable =
        userListsDao.updateUserList(userList.toUserListEntity())

    override fun getListByType(type: UserList.Type): Single<UserList> =
        userListsDao.getFirstUserListOfType(type)
            .flatMap {
                // The count comes from a direct DAO call made inside flatMap for the fetched
                // list's id.
                Single.just(it.toUserList(userListsDao.countEntriesInList(it.id)))
            }

    override fun getLists(query: String?): Single<List<UserList>> =
        userListsDao.getAllUserLists()
            .flatMap { lists ->
                Observable.fromIterable(lists.sortedBy { it.order })
                    .flatMapSingle {
                        Single.just(
                            it.toUserList(
                                if (query != null) {
                                    userListsDao.countEntriesByPark(it.id, query)
                                } else {
                                    userListsDao.countEntriesInList(it.id)
                                }
                            )
                        )
                    }
                    .toList()
            }

    /**
     * Turns the highest stored list order into the next order used by addList.
     */
    private object NextListOrder : Function<Int, Int> {
        override fun apply(it: Int): Int = it + 1
    }
}
