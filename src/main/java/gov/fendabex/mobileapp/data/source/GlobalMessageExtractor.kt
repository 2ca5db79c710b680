/*
 * Adapts a global message response for use in flatMap. It emits the converted message, or
 * completes empty when the conversion yields null, so a null value never enters the Rx stream.
 */
package gov.fendabex.mobileapp.data.source

import app.globalmessage2.fromResponse
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.ui.global.home.entity.GlobalMessageResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

internal object GlobalMessageExtractor : Function<GlobalMessageResponse, MaybeSource<GlobalMessage>> {
    override fun apply(response: GlobalMessageResponse): MaybeSource<GlobalMessage> {
        val message: GlobalMessage? = response.fromResponse()

        return if (message == null) {
            Maybe.empty()
        } else {
            Maybe.just(message)
        }
    }
}
