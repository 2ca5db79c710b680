/*
 * Supplies an RxJava error consumer that discards every Throwable.
 */
package settings.downloaded

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnorer : Consumer<Throwable> {

    override fun accept(it: Throwable) = Unit

}
