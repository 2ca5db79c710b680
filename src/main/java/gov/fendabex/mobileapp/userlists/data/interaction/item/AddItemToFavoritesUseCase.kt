/*
 * Adds an item to the favorites list and, for items that are not parks, also adds the item's park
 * there. It first resolves the id of the FAVORITE list, then builds one addEntry Completable per
 * entry and runs them under that id. Coordinates are parsed once from the string latitude and
 * longitude, and every entry reuses them.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.item

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository

import io.reactivex.rxjava3.core.Completable

class AddItemToFavoritesUseCase
constructor(
    private val userListRepository: UserListRepository,
    private val userEntryRepository: UserEntryRepository
) {
    operator fun invoke(
        itemId: String,
        itemType: UserListItemType,
        itemName: String?,
        itemLat: String?,
        itemLong: String?,
        parkName: String?,
        parkCode: String
    ): Completable {
        // Parsed eagerly, before subscription, so both entries in the non-park branch share the
        // same value.
        val itemCoordinates = UserList.Entry.LatLng.parseLatLng(itemLat, itemLong)
        return userListRepository
            .getListByType(UserList.Type.FAVORITE)
            .map { it.id }
            .onErrorReturnItem(0)
            .flatMapCompletable { listId ->
                when (itemType) {
                    // A park is its own park entry, so one addEntry call is enough.
                    UserListItemType.PARK -> {
                        userEntryRepository.addEntry(
                            itemId,
                            itemType,
                            itemName,
                            itemCoordinates,
                            listId,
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
                                        listId.toInt(),
                                        parkCode
                                    )
                                )
                                // The park entry uses parkCode as its item id and parkName as its
                                // name, but it takes the coordinates of the item being added.
                                add(
                                    userEntryRepository.addEntry(
                                        itemId = parkCode,
                                        UserListItemType.PARK,
                                        itemName = parkName,
                                        itemCoordinates,
                                        listId.toInt(),
                                        parkCode = parkCode
                                    )
                                )
                            }

                        // merge subscribes to both adds together and completes when both complete.
                        // If either one fails, the merged Completable errors and the other is
                        // disposed.
                        Completable.merge(addCompletables)
                    }
                }
            }
    }
}
