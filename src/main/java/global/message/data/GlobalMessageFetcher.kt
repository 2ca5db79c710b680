/*
 * Exposes the message source's getMessage stream as both a MaybeSupplier and a
 * GlobalMessageProvider, so invoking it returns that Maybe unchanged.
 */
package global.message.data

import app.domain.GlobalMessageProvider
import app.events.MaybeSupplier
import app.message.GlobalMessageSource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Maybe

class GlobalMessageFetcher(private val repository: GlobalMessageSource) :
    MaybeSupplier, GlobalMessageProvider {
    override fun invoke(): Maybe<GlobalMessage> {
        return repository.getMessage()
    }
}
