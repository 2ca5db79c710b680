package gov.fendabex.mobileapp.userlists.data.repository

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

/**
 * Contract for entries of saved lists. Writes return Completable, and reads return a Flowable
 * stream or a one-shot Maybe.
 */
interface UserEntryRepository {

    /**
     * Adds an entry to the specified list.
     */
    fun addEntry(
        itemId: String,
        itemType: UserListItemType,
        itemName: String?,
        itemCoordinates: UserList.Entry.LatLng?,
        userListId: Int,
        parkCode: String
    ): Completable

    /**
     * Get all entries for the provided list
     */
    fun getEntries(userList: UserList): Flowable<List<UserList.Entry>>

    /**
     * Get all entries for the provided park code.
     */

    fun getEntriesByParkCode(parkCode: String): Maybe<List<UserList.Entry>>

    /**
     * Matches on both itemId and itemType. As a Maybe, the lookup may complete without emitting
     * anything.
     */
    fun getEntriesByItemId(itemId: String, itemType: UserListItemType): Maybe<List<UserList.Entry>>

    /**
     * Update the provided entries
     */
    fun updateEntries(vararg entries: UserList.Entry): Completable

    /**
     * Delete the provided entry
     */
    fun deleteEntry(userEntry: UserList.Entry): Completable
}
