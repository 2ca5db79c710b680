/*
 * Maps user lists and their entries between the model and the database entities. An entry's
 * coordinate pair is split into separate latitude and longitude columns, then joined again on
 * read.
 */
package mapping

import gov.fendabex.mobileapp.data.entity.UserListEntity
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.userlists.data.model.UserList

fun UserList.Entry.toUserListEntryEntity(): UserListEntryEntity {
    return UserListEntryEntity(
        itemId = itemId,
        itemType = itemType,
        itemName = itemName,
        itemLat = itemCoordinates?.latitude,
        itemLong = itemCoordinates?.longitude,
        userListId = userListId,
        parkCode = parkCode,
        order = order,
        note = note,
        id = id
    )
}

fun UserListEntryEntity.toUserListEntry(): UserList.Entry {
    return UserList.Entry(
        itemId = itemId,
        itemType = itemType,
        itemName = itemName,
        itemCoordinates = if (itemLat != null && itemLong != null) {
            // Coordinates are restored only when both columns hold a value. If either is null, the
            // entry has no coordinates at all.
            UserList.Entry.LatLng(latitude = itemLat, longitude = itemLong)
        } else {
            null
        },
        userListId = userListId,
        parkCode = parkCode,
        note = note,
        order = order,
        id = id
    )
}

/**
 * The entity does not store an item count, so the caller must supply it.
 */
fun UserListEntity.toUserList(itemCount: Int): UserList {
    return UserList(
        id = id,
        order = order,
        name = name,
        sorting = sorting,
        countOfItems = itemCount,
        type = type
    )
}

/**
 * countOfItems is dropped here, so toUserList needs the count passed back in.
 */
fun UserList.toUserListEntity(): UserListEntity {
    return UserListEntity(
        id = id,
        order = order,
        name = name,
        type = type,
        sorting = sorting,
    )
}
