package app.favorites

import app.rx.SingleProvider
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository
import io.reactivex.rxjava3.core.Single

/**
 * Provider that fetches the user's favorite park codes:
 * 1. Fetch Favorites list
 * 2. Get Favorites entries
 * 3. Filter to PARK items only
 * 4. Extract park codes
 */
class FavoriteParkCodesProvider(
    private val userEntryRepository: UserEntryRepository,
    private val userListRepository: UserListRepository,
): SingleProvider {

    /**
     * Only the first emission of the entries stream is used, so later edits to Favorites are not
     * delivered. If the Favorites list or its entries yield nothing, the result is an empty list.
     */
    override fun invoke(): Single<List<String>> {
        // Fetch park code strings from entries
        return userListRepository.getListByType(UserList.Type.FAVORITE)
            .flatMapMaybe { favorites ->
                userEntryRepository.getEntries(favorites).firstElement()
            }
            .map { entries ->
                // Filter to only park entries
                entries.filter { it.itemType == UserListItemType.PARK }
            }.map { entries ->
                // Collect park codes
                entries.map { it.parkCode }
            }.defaultIfEmpty(listOf())
    }
}
