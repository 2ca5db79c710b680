/*
 * Serves the global message local-first: a stored message is emitted if there is one; otherwise
 * the remote message is fetched, saved locally and then emitted. Publishing saves a copy with
 * isUserNotified set to true, so the stored message carries the acknowledgement flag.
 */
package app.globalmessage3

import app.message.GlobalMessageSource
import gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource
import gov.fendabex.mobileapp.data.source.GlobalMessageRepository as GlobalMessageRemoteDataSource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class GlobalMessageRepository(
    private val remoteDataSource: GlobalMessageRemoteDataSource,
    private val localDataSource: GlobalMessageLocalDataSource,
) : GlobalMessageSource {
  private fun fetchRemoteMessage(): MaybeSource<GlobalMessage> {
    return remoteDataSource.loadGlobalMessage().map(CacheMessageFunction())
  }

  override fun getMessage(): Maybe<GlobalMessage> {
    // Maybe.defer postpones calling fetchRemoteMessage until the local Maybe completes empty, so
    // no remote request is made when a stored message exists.
    return localDataSource.loadMessage().switchIfEmpty(Maybe.defer(::fetchRemoteMessage))
  }

  override fun publishMessage(message: GlobalMessage): Completable {
    return Completable.fromCallable { saveAcknowledged(message) }
  }

  private fun saveAcknowledged(message: GlobalMessage) {
    // copy leaves the caller's message unchanged; only the saved copy has the flag set.
    val light = message.copy(isUserNotified = true)
    localDataSource.saveMessage(light)
  }

  // Stores every message fetched from the remote source before passing it on.
  private inner class CacheMessageFunction : Function<GlobalMessage, GlobalMessage> {
      override fun apply(message: GlobalMessage): GlobalMessage {
          return cacheAndReturn(message)
      }

    private fun cacheAndReturn(message: GlobalMessage): GlobalMessage {
      localDataSource.saveMessage(message)
      return message
    }
  }
}
