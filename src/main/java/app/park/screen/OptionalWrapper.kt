/*
 * RxJava mapper that wraps each non-null input object in a present java.util.Optional.
 */
package app.park.screen

import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object OptionalWrapper : Function<Any, Optional<Any>> {
    override fun apply(token: Any) = Optional.of(token)
}
