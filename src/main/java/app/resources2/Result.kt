/*
 * Models a value that is loading, has failed with a message, or has loaded. map transforms only
 * loaded data and carries Loading and Error through, and getOrNull returns data only on success.
 */
package app.resources2

sealed class Result<out T> {
    class Loading<out T> : Result<T>()
    data class Error(val message: String) : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()

    companion object {
        /**
         * Each call builds a new Loading or Error rather than returning this.
         */
        fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> =
            when (this) {
                is Loading -> Loading()
                is Error -> Error(message)
                is Success -> Success(transform(data))
            }

        /** The same as [Result.map], called as `Result.map(result) { ... }`. */
        @JvmName("mapOf")
        fun <T, R> map(result: Result<T>, transform: (T) -> R): Result<R> = result.map(transform)
    }

    fun getOrNull(): T? = when (this) {
        is Loading -> null
        is Error -> null
        is Success -> this.data
    }
}
