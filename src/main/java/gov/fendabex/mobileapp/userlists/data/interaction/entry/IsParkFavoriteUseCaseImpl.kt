/*
 * Answers whether a park code has any PARK entries, emitting true for a non-empty result and false
 * for an empty list.
 */
package gov.fendabex.mobileapp.userlists.data.interaction.entry

import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class IsParkFavoriteUseCaseImpl
constructor(
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
) {

    operator fun invoke(parkCode: String): Maybe<Boolean> {
        return getEntriesByItemIdUseCase(parkCode, UserListItemType.PARK)
            .map { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
    }
}
