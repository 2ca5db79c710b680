/*
 * Declares one call whose Maybe emits a GlobalMessage or completes with none.
 */
package app.domain

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Maybe

interface GlobalMessageProvider {
    fun invoke(): Maybe<GlobalMessage>
}
