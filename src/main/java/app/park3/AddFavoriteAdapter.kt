/*
 * Lets a park be saved through ParkDownloadApi by adding it to favorites as a PARK user list item
 * and returning the use case's Completable. parkCode and imageUrl each fill two of the use case's
 * arguments.
 */
package app.park3

import app.park.ParkDownloadApi
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.core.Completable

class AddFavoriteAdapter(private val addItemToFavoritesUseCase: AddItemToFavoritesUseCase) : ParkDownloadApi {
    override fun downloadPark(title: String?, description: String?, imageUrl: String?, parkCode: String): Completable {
        return addItemToFavoritesUseCase.invoke(
                parkCode,
                UserListItemType.PARK,
                imageUrl,
                title,
                description,
                imageUrl,
                parkCode
        )
    }
}
