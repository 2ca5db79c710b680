/*
 * RxJava predicate that returns its Boolean unchanged, so a filter keeps only true values.
 */
package app.park.screen

import io.reactivex.rxjava3.functions.Predicate

internal object IsTruePredicate : Predicate<Boolean> {

    override fun test(value: Boolean): Boolean = value
}
