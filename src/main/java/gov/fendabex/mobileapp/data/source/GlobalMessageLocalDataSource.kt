/*
 * Caches a single global message as Gson JSON under one SharedPreferences key. saveMessage
 * overwrites whatever was stored. loadMessage decodes the entry and returns it only while its
 * savedTime is at most one hour old; otherwise it completes empty.
 */
package gov.fendabex.mobileapp.data.source

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import app.globalmessage2.toEntity
import app.globalmessage2.toMessage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.entity.GlobalMessageEntity
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit

class GlobalMessageLocalDataSource(context: Context) {

    private val storage: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.global_message), Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadMessage(): Maybe<GlobalMessage> {
        val json = storage.getString(KEY_MESSAGE, null)
        if (json.isNullOrBlank()) {
            return Maybe.empty()
        }

        val entity: GlobalMessageEntity = gson.fromJson(json, GlobalMessageEntity::class.java)

        // The expired entry is removed only when the returned empty Maybe is subscribed, so
        // calling loadMessage without subscribing leaves the stale JSON in place.
        if (isExpired(entity)) {
            return Maybe.empty<GlobalMessage>()
                .doOnSubscribe { clear() }
        }

        return Maybe.just(entity.toMessage())
    }

    fun saveMessage(message: GlobalMessage) {
        val entity = message.toEntity()
        val json = gson.toJson(entity)
        storage.edit { putString(KEY_MESSAGE, json) }
    }

    /**
     * Example: a savedTime 90 minutes ago gives 5,400,000 ms, which is above 3,600,000, so the
     * message is expired. An age of exactly one hour is not expired.
     */
    private fun isExpired(entity: GlobalMessageEntity): Boolean =
        (System.currentTimeMillis() - entity.savedTime) > EXPIRY_MILLIS

    private fun clear() {
        // commit = true writes synchronously, so the removal is on disk before the subscription
        // continues.
        storage.edit(commit = true) { remove(KEY_MESSAGE) }
    }

    private companion object {
        private const val KEY_MESSAGE = "message"
        private val EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}
