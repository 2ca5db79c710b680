package callbacks

/** Told when a single result is loading, arrives or fails. */
interface ResultCallback<T> {
    fun onSuccess(data: T)

    fun onError(error: Throwable)

    fun onStart() {}
}
