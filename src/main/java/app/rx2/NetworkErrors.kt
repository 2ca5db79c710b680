/*
 * Reports a throwable as a network failure when it is one of these java.net exceptions or a
 * subclass of SocketException; any other throwable returns false.
 */
package app.rx2

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkError(): Boolean {
    return when (this) {
        is UnknownHostException -> true
        is ConnectException -> true
        is NoRouteToHostException -> true
        is SocketTimeoutException -> true
        is SocketException -> true
        else -> false
    }
}
