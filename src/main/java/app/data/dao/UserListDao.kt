/*
 * Stores user lists and their entries. UserList rows hold the lists, and UserEntry rows tie an
 * item, with its type and park code, to a list through userListId. Writes return Completable and
 * reads return Single, Maybe or Flowable, except the two counts, which run synchronously on the
 * caller's thread.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.data.entity.UserListEntity
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO; its generated implementation is UserListDaoImpl.
 */
@Dao
abstract class UserListDao {
    /**
     * REPLACE deletes an existing list with the same key and inserts this one, instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserList(userList: UserListEntity): Completable

    /**
     * ABORT makes an entry that breaks a key or unique constraint fail the Completable with an
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertUserEntry(userEntry: UserListEntryEntity): Completable

    @Query("DELETE FROM UserList WHERE id = :id")
    abstract fun deleteUserList(id: Int): Completable

    @Query("DELETE FROM UserEntry WHERE itemId = :itemId AND userListId = :userListId")
    abstract fun deleteUserEntryByItem(itemId: String, userListId: Int): Completable

    @Query("DELETE FROM UserEntry WHERE parkCode = :parkCode AND userListId = :userListId")
    abstract fun deleteUserEntriesByPark(parkCode: String, userListId: Int): Completable

    /**
     * EXISTS always yields 0 or 1, read as false or true, so the Maybe emits a value even when no
     * entry matches.
     */
    @Query("SELECT EXISTS(SELECT * FROM UserEntry WHERE itemId = :itemId AND itemType = :itemType AND userListId = :userListId)")
    abstract fun hasUserEntry(itemId: String, itemType: UserListItemType, userListId: Int): Maybe<Boolean>

    @Query("SELECT * FROM UserList")
    abstract fun getAllUserLists(): Single<List<UserListEntity>>

    /**
     * LIMIT 1 takes one matching list in no defined order. When none match, the Single fails with
     * an error instead of emitting.
     */
    @Query("SELECT * FROM UserList WHERE type = :type LIMIT 1")
    abstract fun getFirstUserListOfType(type: UserList.Type): Single<UserListEntity>

    /**
     * Runs synchronously on the calling thread and returns 0 for a list with no entries.
     */
    @Query("SELECT COUNT(*) FROM UserEntry WHERE userListId = :userListId")
    abstract fun countEntriesInList(userListId: Int): Int

    @Query("SELECT COUNT(*) FROM UserEntry WHERE userListId = :userListId AND parkCode = :parkCode")
    abstract fun countEntriesByPark(userListId: Int, parkCode: String): Int

    @Query("SELECT * FROM UserEntry")
    abstract fun getAllUserEntries(): Maybe<List<UserListEntryEntity>>

    @Query("SELECT * FROM UserEntry WHERE itemId = :itemId AND itemType = :itemType")
    abstract fun getUserEntriesOfItem(itemId: String, itemType: UserListItemType): Maybe<List<UserListEntryEntity>>

    @Query("SELECT * FROM UserEntry WHERE parkCode = :parkCode")
    abstract fun getUserEntriesByPark(parkCode: String): Maybe<List<UserListEntryEntity>>

    /**
     * The Flowable emits the current entries and emits again whenever the UserEntry table changes.
     */
    @Query("SELECT * FROM UserEntry WHERE userListId = :userListId")
    abstract fun observeEntriesInList(userListId: Int): Flowable<List<UserListEntryEntity>>

    /**
     * order is quoted because ORDER is an SQL keyword; only entries of the given list are
     * considered.
     */
    @Query("SELECT MAX(`order`) FROM UserEntry WHERE userListId = :userListId")
    abstract fun maxEntryOrder(userListId: Int): Single<Int>

    @Query("SELECT MAX(`order`) FROM UserList")
    abstract fun maxUserListOrder(): Single<Int>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateUserList(userList: UserListEntity): Completable

    /**
     * Despite its name, this updates existing entries matched by primary key; entries with no
     * matching row are not inserted.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertUserEntries(userEntities: List<UserListEntryEntity>): Completable
}
