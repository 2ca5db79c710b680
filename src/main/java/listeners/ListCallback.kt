package listeners

/** Told when a list fetch starts, delivers its items or fails. */
interface ListCallback<T> {
    fun onSuccess(data: List<T>)

    fun onError(error: Throwable)

    fun onStart() {}
}
