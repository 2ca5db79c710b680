/*
 * Turns a list into true when it has any element, and false when it is empty.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details

import io.reactivex.rxjava3.functions.Function

internal object ListNotEmptyMapper : Function<List<Any>, Boolean> {

    override fun apply(it: List<Any>): Boolean {
        return it.isNotEmpty()
    }
}
