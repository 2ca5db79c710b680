/*
 * Adds an item to a list chosen by the caller, following the same steps as the favorites variant
 * but without looking the list up. A park produces one entry. Any other item type produces its own
 * entry plus an entry for the park that contains it, both under userList.id.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.item

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository

import io.reactivex.rxjava3.core.Completable

class AddItemUseCase
constructor(private val userEntryRepository: UserEntryRepository) {

    operator fun invoke(
        itemId: String,
        itemType: UserListItemType,
        itemName: String?,
        itemLat: String?,
        itemLong: String?,
        userList: UserList,
        parkName: String?,
        parkCode: String
    ): Completable {
        val itemCoordinates = UserList.Entry.LatLng.parseLatLng(itemLat, itemLong)
        // Nothing is written until the returned Completable is subscribed; the when only chooses
        // which repository Completables to build.
        when (itemType) {
            UserListItemType.PARK -> {
                return userEntryRepository.addEntry(
                    itemId,
                    itemType,
                    itemName,
                    itemCoordinates,
                    userList.id,
                    parkCode
                )
            }

            else -> {
                val addCompletables =
                    buildList {
                        add(
                            userEntryRepository.addEntry(
                                itemId,
                                itemType,
                                itemName,
                                itemCoordinates,
                                userList.id,
                                parkCode
                            )
                        )
                        // For example, a trail in park code P adds two entries: the trail under
                        // its own id, and a PARK entry with item id P and name parkName.
                        add(
                            userEntryRepository.addEntry(
                                itemId = parkCode,
                                UserListItemType.PARK,
                                itemName = parkName,
                                itemCoordinates,
                                userList.id,
                                parkCode = parkCode
                            )
                        )
                    }

                // Both inserts are subscribed together and their completion order is not fixed. An
                // error in either one fails the whole add.
                return Completable.merge(addCompletables)
            }
        }
    }
}
