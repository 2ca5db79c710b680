/*
 * Stores and reads the entries of user lists through the DAO, and converts between entity rows and
 * UserList.Entry models with the mapping extensions. Adding an entry first checks whether it is
 * already in the list, then reads the list's highest order to place the new entry. Deleting picks
 * a DAO call by item type. The read methods map each DAO result to a model list with small
 * Function objects, and updating writes the entries back through the DAO's insert call.
 */
package app.presenters

import app.data.dao.UserListDao
import app.park.repository.ParkTrailsApi
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import mapping.toUserListEntry
import mapping.toUserListEntryEntity

class UserEntryRepositoryImpl(
    private val userListsDao: UserListDao,
    private val parkTrailsRepository: ParkTrailsApi
) : UserEntryRepository {
    // Does nothing if the item is already in the list; otherwise appends it after the current highest order.
    override fun addEntry(itemId: String, itemType: UserListItemType, name: String?, latLng: UserList.Entry.LatLng?, userListId: Int, parkCode: String): Completable =
        userListsDao.hasUserEntry(itemId, itemType, userListId)
            .defaultIfEmpty(false)
            .flatMapCompletable { exists ->
                if (exists) Completable.complete()
                else userListsDao.maxEntryOrder(userListId)
                    .map(NextEntryOrder)
                    .onErrorReturnItem(0)
                    .flatMapCompletable {
                        // The order is the stored maximum plus one (maximum 4 gives order 5). If
                        // the maximum query fails, the order is 0, not 1, because the fallback
                        // comes after the +1 step. A null name stays null, and a non-null name is
                        // trimmed. Each new entry starts with an empty note.
                        val userListEntryEntity = UserListEntryEntity(
                            itemId = itemId,
                            itemType = itemType,
                            itemName = name?.trim(),
                            itemLat = latLng?.latitude,
                            itemLong = latLng?.longitude,
                            order = it,
                            parkCode = parkCode,
                            note = "",
                            userListId = userListId)
                        // The insert's completion or error becomes the result of addEntry.
                        userListsDao.insertUserEntry(userListEntryEntity)
                    }
            }

    // Park entries are removed through their own DAO call.
    override fun deleteEntry(userEntry: UserList.Entry): Completable =
        with(userEntry) {
            // For PARK items the itemId is passed as the first argument to
            // deleteUserEntriesByPark, together with the list id.
            when (itemType) {
                UserListItemType.PARK -> userListsDao.deleteUserEntriesByPark(itemId, userListId)
                else -> userListsDao.deleteUserEntryByItem(itemId, userListId)
            }
        }

    /**
     * Each new emission from the DAO is mapped to models. Because of onErrorComplete, a DAO error
     * ends the stream as a normal completion and subscribers never get an error signal.
     */
    override fun getEntries(userList: UserList): Flowable<List<UserList.Entry>> =
        userListsDao.observeEntriesInList(userList.id)
            .map(AllEntriesMapper)
            .switchMapSingle(::singleOf)
            .onErrorComplete()

    /**
     * If the DAO Maybe is empty, the result stays empty. Otherwise the mapped list is passed on
     * unchanged.
     */
    override fun getEntriesByItemId(itemId: String, itemType: UserListItemType): Maybe<List<UserList.Entry>> =
        userListsDao.getUserEntriesOfItem(itemId, itemType)
            .map(EntriesByItemIdMapper)
            .flatMap { entries -> singleOf(entries).toMaybe() }

    override fun getEntriesByParkCode(parkCode: String): Maybe<List<UserList.Entry>> =
        userListsDao.getUserEntriesByPark(parkCode)
            .map(EntriesByParkCodeMapper)
            .flatMap { entries -> singleOf(entries).toMaybe() }

    /**
     * The varargs are turned into entities and handed to insertUserEntries in one call. With no
     * arguments, an empty list is passed.
     */
    override fun updateEntries(vararg entries: UserList.Entry): Completable =
        userListsDao.insertUserEntries(entries.map { it.toUserListEntryEntity() })

    private fun singleOf(entries: List<UserList.Entry>): Single<List<UserList.Entry>> = Single.just(entries)

    /**
     * Turns the highest stored entry order into the next order used by addEntry.
     */
    private object NextEntryOrder: Function<Int, Int> {
        override fun apply(it: Int): Int = it + 1
    }

    /**
     * All three mappers do the same per-element toUserListEntry conversion.
     */
    private object AllEntriesMapper: Function<List<UserListEntryEntity>, List<UserList.Entry>> {
        override fun apply(it: List<UserListEntryEntity>): List<UserList.Entry> =
            it.map { entity -> entity.toUserListEntry() }
    }

    private object EntriesByItemIdMapper: Function<List<UserListEntryEntity>, List<UserList.Entry>> {
        override fun apply(it: List<UserListEntryEntity>): List<UserList.Entry> =
            it.map { entity -> entity.toUserListEntry() }
    }

    private object EntriesByParkCodeMapper: Function<List<UserListEntryEntity>, List<UserList.Entry>> {
        override fun apply(it: List<UserListEntryEntity>): List<UserList.Entry> =
            it.map { entity -> entity.toUserListEntry() }
    }
}
