/*
 * Adapts a GlobalMessageSource to MessageSender: sending a message delegates to publishMessage and
 * returns its Completable unchanged.
 */
package global.message.data

import app.events.MessageSender
import app.message.GlobalMessageSource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Completable

class GlobalMessageSaver(private val repository: GlobalMessageSource) :
    MessageSender {
    override fun sendMessage(message: GlobalMessage): Completable {
        return repository.publishMessage(message)
    }
}
