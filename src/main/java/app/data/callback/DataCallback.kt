/*
 * Receives one outcome: a result of any type, or a failure.
 */
package app.data.callback

interface DataCallback {
    fun onSuccess(data: Any)

    fun onError(throwable: Throwable)
}
