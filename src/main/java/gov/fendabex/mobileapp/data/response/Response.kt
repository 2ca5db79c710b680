/*
 * Success carries data. Error uses Nothing with out variance, so it fits any Response<T>.
 */
package gov.fendabex.mobileapp.data.response

sealed interface Response<out T> {
    class Success<out T>(
        val data: T
    ) : Response<T>

    class Error(
        val error: Throwable
    ) : Response<Nothing>
}
