package app.context2

import android.content.Context
import gov.fendabex.mobileapp.R
import java.io.IOException

/**
 * Turns a failure into the message a screen shows: a network failure (no connection, timeout)
 * gets the no-connection text, anything else the generic error text.
 */
class ErrorMapper(private val context: Context) {

    fun map(error: Throwable): String = context.getString(
        if (error is IOException || error.cause is IOException) R.string.no_network_connection else R.string.generic_error
    )

    fun toMessage(error: Throwable): String = map(error)

    fun getMessage(error: Throwable): String = map(error)

    companion object {
        /** True when the message is the no-connection text that map gives network failures. */
        fun isCloudFailure(message: String, context: Context): Boolean =
            message == context.getString(R.string.no_network_connection)
    }
}
