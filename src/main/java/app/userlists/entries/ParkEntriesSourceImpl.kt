/*
 * Answers whether a park code has saved user list entries. It asks the use case for PARK-type
 * entries under that code and maps the returned list to true when it is non-empty.
 */
package app.userlists.entries

import app.park.ParkCodeLookup
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkEntriesSourceImpl(
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase
) : ParkCodeLookup {

    /**
     * An empty list yields false, but if the use case's Maybe completes without a list, the result
     * completes empty too. The work is subscribed on the io scheduler.
     */
    override fun findByCode(parkCode: String): Maybe<Boolean> {
        return getEntriesByItemIdUseCase.invoke(parkCode, UserListItemType.PARK)
            .map(NonEmptyListCheck)
            .subscribeOn(Schedulers.io())
    }

    private object NonEmptyListCheck : Function<List<Any>, Boolean> {
        override fun apply(list: List<Any>): Boolean {
            return list.isNotEmpty()
        }
    }
}
