/*
 * Fetches the global message from the API and routes the call through withCallbacks with the error
 * tracker and the GlobalMessage screen. It keeps a response only if it passes the visibility
 * predicate, then converts it. The Maybe completes empty when the response is filtered out or
 * yields no message.
 */
package gov.fendabex.mobileapp.data.source

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Maybe
import app.network.NpsApi
import app.rx2.withCallbacks
import app.error.ScreenListener

class GlobalMessageRepository(
    private val networkApi: NpsApi,
    private val appErrorTracker: ScreenListener
) {

    fun loadGlobalMessage(): Maybe<GlobalMessage> =
        networkApi.getGlobalMessage()
            .withCallbacks(
                appErrorTracker,
                ScreenListener.Screen.GlobalMessage
            )
            .filter(GlobalMessageVisibilityFilter)
            .flatMap(GlobalMessageExtractor)
}
