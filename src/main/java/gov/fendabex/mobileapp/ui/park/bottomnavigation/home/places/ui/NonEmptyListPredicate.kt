/*
 * An RxJava function that maps a list to true when it has at least one element and to false when
 * it is empty.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import io.reactivex.rxjava3.functions.Function

internal object NonEmptyListPredicate : Function<List<Any>, Boolean> {
    override fun apply(value: List<Any>): Boolean {
        return value.isNotEmpty()
    }
}
